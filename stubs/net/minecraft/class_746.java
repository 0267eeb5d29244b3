// Stand-in for the host: Minecraft 1.20.1's client/network/ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
}
