// Stand-in for the host: Minecraft 1.20.1's entity/mob/WaterCreatureEntity (class_1480).
package net.minecraft;

public class class_1480 extends class_1309 {
}
