// Stand-in for the host: Minecraft 1.20.1's world/World (class_1937).
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Block states by position (air elsewhere) and one light level; what it plays, sets and
 * breaks is printed.
 */
public abstract class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private int lightLevel = 15;

    /**
     * Fixed false here; Minecraft returns the world's own client flag.
     */
    public boolean method_8608() {
        return false;
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
        System.out.printf(Locale.ROOT, "[SOUND] %s %s %.2f %.2f %.2f %.2f %.2f%n",
                sound.getId(), category, x, y, z, volume, pitch);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        System.out.println("[BLOCK] " + pos + " " + state);
        return true;
    }

    /**
     * The position is ignored here: one level for the whole world, unlike Minecraft's per-block
     * light.
     */
    public int method_22339(class_2338 pos) {
        return lightLevel;
    }

    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public void method_31595(class_2338 pos, class_2680 state) {
        System.out.println("[PARTICLES] " + pos + " " + state.method_26204());
    }
}
