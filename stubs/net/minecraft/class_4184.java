// Stand-in for the host: Minecraft 1.20.1's client/render/Camera (class_4184).
package net.minecraft;

public class class_4184 {
}
