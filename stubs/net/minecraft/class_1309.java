// Stand-in for the host: Minecraft 1.20.1's entity/LivingEntity (class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20f;

    public float method_6032() {
        return health;
    }

    public void damage(float amount) {
        health = Math.max(0f, health - amount);
    }

    /**
     * Only prints here; Minecraft applies the effect and may return false.
     */
    public boolean method_6092(class_1293 effect) {
        System.out.println("[EFFECT] " + effect);
        return true;
    }
}
