/*
 * Computes one anchor point behind the player, then starts a daemon thread that schedules several
 * steps through client.execute with short pauses between them. It reports id "footsteps", category
 * SOUND and weight 10. Each step jitters the anchor horizontally and picks one of two sounds at
 * random. Every step uses the anchor's height unchanged.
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
 * Footstep event: plays fake footstep sounds behind the player.
 */
public class FootstepEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "footsteps";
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

        // Get player position and facing
        class_243 pos = player.method_19538();
        class_243 look = player.method_5720();

        // Sound comes from behind
        class_243 behind = pos.method_1020(look.method_1021(3 + random.nextDouble() * 5));

        // Play footsteps in sequence
        int stepCount = 3 + random.nextInt(3);
        Thread soundThread = new Thread(() -> {
            for (int i = 0; i < stepCount; i++) {
                // This check runs on the background thread. The scheduled task checks again
                // because field_1687 may change before that task runs.
                if (client.field_1687 == null) {
                    break;
                }

                // Offsets lie in [-1,1) around the anchor on each horizontal axis.
                double offsetX = behind.field_1352 + (random.nextDouble() - 0.5) * 2;
                double offsetZ = behind.field_1350 + (random.nextDouble() - 0.5) * 2;

                boolean useWood = random.nextBoolean();
                // Playback goes through client.execute rather than from this thread. Pitch in
                // [0.8,1.2) is drawn inside the task, so it is taken when the task runs, not when
                // it is queued.
                client.execute(() -> {
                    if (client.field_1687 == null) {
                        return;
                    }
                    client.field_1687.method_8486(
                            offsetX, behind.field_1351, offsetZ,
                            useWood ? class_3417.field_15053 : class_3417.field_14921,
                            class_3419.field_15256,
                            0.5f, 0.8f + random.nextFloat() * 0.4f, false);
                });

                try {
                    // The pause is 200 to 399 ms and also follows the last step, so the thread
                    // ends one pause after its final sound. An interrupt stops any remaining
                    // steps.
                    Thread.sleep(200 + random.nextInt(200));
                } catch (InterruptedException e) {
                    break;
                }
            }
        });
        soundThread.setDaemon(true);
        soundThread.start();
    }
}
