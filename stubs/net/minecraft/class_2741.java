// Stand-in for the host: Minecraft 1.20.1's state/property/Properties (class_2741).
package net.minecraft;

public class class_2741 {
    /**
     * OPEN, shared by doors, trapdoors and fence gates.
     */
    public static final class_2769<Boolean> field_12537 = new class_2769<>("open", false);
}
