// Stand-in for the host: Fabric Loader's net.fabricmc.loader.api.FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The game dir is the working directory, as in Fabric.
     */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
