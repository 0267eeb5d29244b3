// Stand-in for the host: Minecraft 1.20.1's entity/effect/StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private final int duration;

    /**
     * Only type and duration are kept; Minecraft also stores the amplifier and flags.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles,
            boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return type + " " + duration;
    }
}
