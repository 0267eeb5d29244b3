// Stand-in for the host: Fabric Loader's net.fabricmc.api.ClientModInitializer.
package net.fabricmc.api;

/**
 * A mod's client entrypoint ("client" in fabric.mod.json).
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
