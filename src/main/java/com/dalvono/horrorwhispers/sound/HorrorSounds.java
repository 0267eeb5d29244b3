/*
 * Registers twelve class_3414 objects under the mod's namespace when the class is first
 * initialized, each static constant holding what the registry call returns.
 */
package com.dalvono.horrorwhispers.sound;

import com.dalvono.horrorwhispers.HorrorWhispers;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * 音效注册
 */
public class HorrorSounds {

    public static final class_3414 WHISPER_1 = register("whisper1");
    public static final class_3414 WHISPER_2 = register("whisper2");
    public static final class_3414 WHISPER_3 = register("whisper3");
    public static final class_3414 BREATHING_LIGHT = register("breathing_light");
    public static final class_3414 BREATHING_HEAVY = register("breathing_heavy");
    public static final class_3414 HEARTBEAT_SLOW = register("heartbeat_slow");
    public static final class_3414 HEARTBEAT_FAST = register("heartbeat_fast");
    public static final class_3414 SCREAM_1 = register("scream1");
    public static final class_3414 SCREAM_2 = register("scream2");
    public static final class_3414 SCRATCHING = register("scratching");
    public static final class_3414 STATIC_NOISE = register("static_noise");
    public static final class_3414 MUSIC_BOX = register("music_box");

    /**
     * Builds an identifier from MOD_ID and the given name, creates the object from that same
     * identifier, and registers it into class_7923.field_41172 via class_2378.method_10230.
     */
    private static class_3414 register(String name) {
        class_2960 id = new class_2960(HorrorWhispers.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id,
            class_3414.method_47908(id));
    }

    /**
     * Calling this static method forces class initialization, which runs every field initializer
     * above first; the method itself only logs, with the count written as the literal 12.
     */
    public static void register() {
        HorrorWhispers.LOGGER.info("Horror Whispers: {} sounds registered.", 12);
    }
}
