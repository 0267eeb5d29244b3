// Stand-in for the host: Minecraft 1.20.1's entity/passive/PassiveEntity (class_1296).
package net.minecraft;

public class class_1296 extends class_1309 {
}
