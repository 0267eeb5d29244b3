/*
 * Makes one quiet method_8486 call with class_3417.field_14696 at a point derived from the
 * player's position and look vector. Height, volume and pitch are randomized, and the call runs
 * directly on the calling thread.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Событие: Зловещий шепот
 * Тихий звук позади игрока
 */
public class WhisperEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "whisper";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 12;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) return;

        var pos = player.method_19538();
        var look = player.method_5720();

        // Позиция позади игрока
        class_243 behind = pos.method_1020(look.method_1021(3 + random.nextDouble() * 5));

        // volume falls in [0.15, 0.3), the lowest range among these events, and pitch in [0.3,
        // 0.6).
        float volume = 0.15f + random.nextFloat() * 0.15f;
        float pitch = 0.3f + random.nextFloat() * 0.3f;

        // Between 0 and 2 is added to field_1351, while field_1352 and field_1350 are used
        // unchanged.
        client.field_1687.method_8486(
                behind.field_1352, behind.field_1351 + random.nextDouble() * 2, behind.field_1350,
                class_3417.field_14696,
                class_3419.field_15256,
                volume,
                pitch,
                false
        );
    }
}
