// Stand-in for the host: Minecraft 1.20.1's entity/mob/AmbientEntity (class_1421).
package net.minecraft;

public class class_1421 extends class_1309 {
}
