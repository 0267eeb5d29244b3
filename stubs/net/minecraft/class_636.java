// Stand-in for the host: Minecraft 1.20.1's client/network/ClientPlayerInteractionManager (class_636).
package net.minecraft;

public class class_636 {
    public boolean breakingBlock;

    public boolean method_2923() {
        return breakingBlock;
    }
}
