/*
 * Makes a single method_8486 call with class_3417.field_14958 at a random point around the player,
 * with randomized volume and pitch. The call runs directly on the calling thread, not through a
 * worker thread or client.execute.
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
 * Событие: Неожиданный крик
 * Крик в случайной точке неподалёку от игрока
 */
public class ScreamEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "scream";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        // At 20, this is the largest weight among these sound events.
        return 20;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) return;

        // This uses the same ring placement as MusicBoxEvent: distance in [5, 10) and angle in [0,
        // 2π).
        double distance = 5 + random.nextDouble() * 5;
        double angle = random.nextDouble() * Math.PI * 2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        // The vertical spread is (r - 0.5) * 4, up to 2 units either way, which is twice
        // MusicBoxEvent's spread.
        double y = player.method_23318() + (random.nextDouble() - 0.5) * 4;
        double z = player.method_23321() + Math.sin(angle) * distance;

        // volume falls in [0.6, 1.0) and pitch in [0.3, 0.5).
        float volume = 0.6f + random.nextFloat() * 0.4f;
        float pitch = 0.3f + random.nextFloat() * 0.2f;

        client.field_1687.method_8486(x, y, z, class_3417.field_14958, class_3419.field_15256, volume, pitch, false);
    }
}
