/*
 * Plays one sound within about a block of the player at a fixed low pitch, and reports id
 * "breathing", category SOUND and weight 10. execute returns early when client.field_1687 is null;
 * otherwise it jitters the player's position and passes it with a random volume to method_8486.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Breathing event: strange breathing sounds around the player.
 */
public class BreathingEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "breathing";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 10;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // Horizontal offsets lie in [-1,1) on each axis and the vertical one in [0,1), so the
        // sound never starts below the player's height, unlike the ring-placed events.
        double offsetX = player.method_23317() + (random.nextDouble() - 0.5) * 2;
        double offsetY = player.method_23318() + random.nextDouble();
        double offsetZ = player.method_23321() + (random.nextDouble() - 0.5) * 2;

        // Volume spans [0.4,0.8).
        float volume = 0.4f + random.nextFloat() * 0.4f;
        float pitch = 0.3f; // Very low pitch

        client.field_1687.method_8486(offsetX, offsetY, offsetZ, class_3417.field_15174, class_3419.field_15256, volume, pitch, false);
    }
}
