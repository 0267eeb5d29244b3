/*
 * Plays one sound at a random bearing 15 to 30 blocks from the player, at low volume and lowered
 * pitch. It reports id "fake_explosion", category SOUND and weight 4. execute returns early when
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
 * Explosion event: plays a distant explosion sound.
 */
public class ExplosionEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "fake_explosion";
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

        // Distance falls in [15,30), the farthest ring among these events; with distance 20 and
        // angle π the point lies 20 blocks off along the negative cosine axis.
        double distance = 15 + random.nextDouble() * 15;
        double angle = random.nextDouble() * Math.PI * 2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        // Height jitter is ±3 blocks.
        double y = player.method_23318() + (random.nextDouble() - 0.5) * 6;
        double z = player.method_23321() + Math.sin(angle) * distance;

        // Volume spans [0.3,0.5) and pitch [0.6,0.8).
        float volume = 0.3f + random.nextFloat() * 0.2f;
        float pitch = 0.6f + random.nextFloat() * 0.2f;

        client.field_1687.method_8486(
                x, y, z,
                class_3417.field_15152,
                class_3419.field_15256,
                volume,
                pitch,
                false);
    }
}
