// Stand-in for the host: Minecraft 1.20.1's util/Hand (class_1268).
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}
