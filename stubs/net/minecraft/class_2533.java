// Stand-in for the host: Minecraft 1.20.1's block/TrapdoorBlock (class_2533).
package net.minecraft;

public class class_2533 extends class_2248 {
    public class_2533(String name) {
        super(name, class_2741.field_12537);
    }
}
