// Stand-in for the host: Minecraft 1.20.1's util/ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    field_5811
}
