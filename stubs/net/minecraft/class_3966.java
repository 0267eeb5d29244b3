// Stand-in for the host: Minecraft 1.20.1's util/hit/EntityHitResult (class_3966).
package net.minecraft;

public record class_3966(class_1297 entity) {
}
