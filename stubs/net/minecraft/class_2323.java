// Stand-in for the host: Minecraft 1.20.1's block/DoorBlock (class_2323).
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2769<Boolean> field_10945 = class_2741.field_12537;
    public static final class_2769<class_2756> field_10946 = new class_2769<>("half", class_2756.field_12607);

    public class_2323(String name) {
        super(name, field_10946, field_10945);
    }
}
