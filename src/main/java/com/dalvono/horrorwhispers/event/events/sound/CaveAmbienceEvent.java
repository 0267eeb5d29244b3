/*
 * Offers a SOUND event with id "cave_ambience" and weight 15 only under low or dim conditions,
 * then plays one sound at the player's exact position. canExecute gates the event on height or
 * light, and execute does the playback. Both methods bail out (false or an early return) when
 * client.field_1687 is null.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Cave ambience event: eerie ambient sounds at the player.
 */
public class CaveAmbienceEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "cave_ambience";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 15;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return false;
        }

        // Check if deep down or in a dark area (cave-like conditions)
        class_2338 playerPos = player.method_24515();
        // Either condition is enough: a player at height 80 in light 3 qualifies, and so does one
        // at height 40 in full light. Only height 60 or more together with light 7 or more is
        // rejected.
        int lightLevel = client.field_1687.method_22339(playerPos);

        return player.method_23318() < 60 || lightLevel < 7;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // Volume spans [0.6,1.0) and pitch [0.4,0.7).
        float volume = 0.6f + random.nextFloat() * 0.4f;
        float pitch = 0.4f + random.nextFloat() * 0.3f;

        // class_3417.field_14564 is unwrapped with comp_349() before it is passed, whereas the
        // other events here pass their class_3417 fields directly.
        client.field_1687.method_8486(
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14564.comp_349(),
                class_3419.field_15256,
                volume,
                pitch,
                false);
    }
}
