// Stand-in for the host: Minecraft 1.20.1's block/Blocks (class_2246).
package net.minecraft;

/**
 * Air, and the blocks the player can place.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 OAK_DOOR = new class_2323("oak_door");
    public static final class_2248 OAK_TRAPDOOR = new class_2533("oak_trapdoor");
    public static final class_2248 OAK_FENCE_GATE = new class_2349("oak_fence_gate");
    public static final class_2248 GLASS = new class_4262("glass");
    public static final class_2248 GLASS_PANE = new class_2389("glass_pane");
    public static final class_2248 STONE = new class_2248("stone");
}
