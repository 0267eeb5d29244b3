// Stand-in for the host: Minecraft 1.20.1's block/PaneBlock (class_2389).
package net.minecraft;

public class class_2389 extends class_2248 {
    public class_2389(String name) {
        super(name);
    }
}
