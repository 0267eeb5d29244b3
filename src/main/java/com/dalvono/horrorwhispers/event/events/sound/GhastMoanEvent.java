/*
 * Plays one sound straight below the player, 10 to 20 blocks down, at low volume and pitch. It
 * reports id "ghast_moan", category SOUND and weight 8. execute returns early when
 * client.field_1687 is null.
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
 * Ghast moan event: plays a ghast sound from below the player.
 */
public class GhastMoanEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "ghast_moan";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 8;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // Play sound from below
        double distance = 10 + random.nextDouble() * 10;

        // Volume spans [0.2,0.4) and pitch [0.3,0.5).
        float volume = 0.2f + random.nextFloat() * 0.2f;
        float pitch = 0.3f + random.nextFloat() * 0.2f; // Lower pitch

        // distance is subtracted from the height only, so with distance 12 the sound sits 12
        // blocks below, shifted at most 2 blocks on each horizontal axis.
        client.field_1687.method_8486(
            player.method_23317() + (random.nextDouble() - 0.5) * 4,
            player.method_23318() - distance,
            player.method_23321() + (random.nextDouble() - 0.5) * 4,
            class_3417.field_14566,
            class_3419.field_15256,
            volume,
            pitch,
            false
        );
    }
}
