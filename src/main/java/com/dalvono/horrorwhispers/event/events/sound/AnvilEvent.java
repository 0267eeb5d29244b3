/*
 * Plays one sound at a random bearing 10 to 20 blocks around the player through
 * client.field_1687.method_8486, and reports id "anvil", category SOUND and weight 4. execute does
 * nothing when client.field_1687 is null, and each call draws fresh values from the instance's own
 * Random.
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
 * Anvil event: plays an anvil sound at a random spot around the player.
 */
public class AnvilEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "anvil";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 4;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // nextDouble is in [0,1), so distance falls in [10,20); with angle 0 and distance 15 the
        // point lies 15 blocks off along the cosine axis and 0 along the sine axis.
        double distance = 10 + random.nextDouble() * 10;
        double angle = random.nextDouble() * Math.PI * 2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        // Height jitter is ±2.5 blocks, volume spans [0.4,0.6) and pitch [0.5,0.7).
        double y = player.method_23318() + (random.nextDouble() - 0.5) * 5;
        double z = player.method_23321() + Math.sin(angle) * distance;

        float volume = 0.4f + random.nextFloat() * 0.2f;
        float pitch = 0.5f + random.nextFloat() * 0.2f;

        client.field_1687.method_8486(x, y, z, class_3417.field_14833, class_3419.field_15256, volume, pitch, false);
    }
}
