/*
 * Plays one sound at a random bearing 5 to 10 blocks from the player at a low pitch, and reports
 * id "distorted_villager", category SOUND and weight 6. execute returns early when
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
 * Distorted villager event: plays a distorted villager sound.
 */
public class DistortedVillagerEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "distorted_villager";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 6;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // Distance falls in [5,10) and the height jitter is ±1.5 blocks.
        double distance = 5 + random.nextDouble() * 5;
        double angle = random.nextDouble() * Math.PI * 2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        double y = player.method_23318() + (random.nextDouble() - 0.5) * 3;
        double z = player.method_23321() + Math.sin(angle) * distance;

        float volume = 0.4f + random.nextFloat() * 0.2f;
        // Volume spans [0.4,0.6) and pitch [0.2,0.4); for example, a draw of 0.5 gives pitch 0.3.
        float pitch = 0.2f + random.nextFloat() * 0.2f;

        client.field_1687.method_8486(x, y, z, class_3417.field_15175, class_3419.field_15256, volume, pitch,
                false);
    }
}
