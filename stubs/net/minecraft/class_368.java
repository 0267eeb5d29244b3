// Stand-in for the host: Minecraft 1.20.1's client/toast/Toast (class_368).
package net.minecraft;

public interface class_368 {
}
