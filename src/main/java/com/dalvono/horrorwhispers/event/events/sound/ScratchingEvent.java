/*
 * Makes 2 to 4 short sounds, 200 to 299 ms apart, scattered around one base point called behind.
 * The base point is computed once in execute from method_19538 and method_5720. A daemon thread
 * then loops, picking a pitch for each scratch and posting each method_8486 call through
 * client.execute.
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
 * Событие: Царапание
 * Звуки царапания по поверхности сзади игрока
 */
public class ScratchingEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "scratching";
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
        if (client.field_1687 == null) return;

        var pos = player.method_19538();
        var look = player.method_5720();

        // behind is derived from the position and the look vector, with the look vector scaled via
        // method_1021 by a factor in [3, 7) and combined via method_1020. It is computed once, so
        // later scratches do not follow the player.
        class_243 behind = pos.method_1020(look.method_1021(3 + random.nextDouble() * 4));

        // scratchCount is 2, 3 or 4.
        int scratchCount = 2 + random.nextInt(3);

        Thread thread = new Thread(() -> {
            for (int i = 0; i < scratchCount; i++) {
                if (client.field_1687 == null) break;

                // pitch is drawn in [0.3, 0.5) on the worker thread before posting, so each
                // scratch has its own value.
                float pitch = 0.3f + random.nextFloat() * 0.2f;
                client.execute(() -> {
                    if (client.field_1687 == null) return;
                    // The offsets are drawn inside the posted task, so each scratch gets its own
                    // jitter. field_1352 and field_1350 vary by up to ±0.5, and 0 to 1 is added to
                    // field_1351.
                    client.field_1687.method_8486(
                            behind.field_1352 + (random.nextDouble() - 0.5),
                            behind.field_1351 + random.nextDouble(),
                            behind.field_1350 + (random.nextDouble() - 0.5),
                            class_3417.field_15211,
                            class_3419.field_15256,
                            0.5f,
                            pitch,
                            false
                    );
                });

                try {
                    // The pause is 200 + nextInt(100), which is 200 to 299 ms. An interrupt here
                    // ends the sequence.
                    Thread.sleep(200 + random.nextInt(100));
                } catch (InterruptedException e) { break; }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
