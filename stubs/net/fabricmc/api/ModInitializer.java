// Stand-in for the host: Fabric Loader's net.fabricmc.api.ModInitializer.
package net.fabricmc.api;

/**
 * A mod's common entrypoint ("main" in fabric.mod.json), run before any client entrypoint.
 */
public interface ModInitializer {
    void onInitialize();
}
