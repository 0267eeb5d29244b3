// Stand-in for the host: Minecraft 1.20.1's client/world/ClientWorld (class_638).
package net.minecraft;

public class class_638 extends class_1937 {
    @Override
    public boolean method_8608() {
        return true;
    }
}
