// Stand-in for the host: Minecraft 1.20.1's block/enums/DoubleBlockHalf (class_2756).
package net.minecraft;

/**
 * UPPER and LOWER (field_12607).
 */
public enum class_2756 {
    UPPER,
    field_12607;

    @Override
    public String toString() {
        return this == UPPER ? "upper" : "lower";
    }
}
