// Stand-in for the host: Minecraft 1.20.1's block/FenceGateBlock (class_2349).
package net.minecraft;

public class class_2349 extends class_2248 {
    public class_2349(String name) {
        super(name, class_2741.field_12537);
    }
}
