// Stand-in for the host: Minecraft 1.20.1's sound/SoundCategory (class_3419).
package net.minecraft;

/**
 * Only the two categories the mod plays in; they go by their field names.
 */
public enum class_3419 {
    field_15248,
    field_15256
}
