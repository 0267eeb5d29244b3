// Stand-in for the host: Minecraft 1.20.1's block/AbstractGlassBlock (class_4262).
package net.minecraft;

public class class_4262 extends class_2248 {
    public class_4262(String name) {
        super(name);
    }
}
