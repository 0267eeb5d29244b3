// Stand-in for the host: Minecraft 1.20.1's command/CommandRegistryAccess (class_7157).
package net.minecraft;

public class class_7157 {
}
