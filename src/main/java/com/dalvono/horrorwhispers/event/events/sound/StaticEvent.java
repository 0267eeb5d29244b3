/*
 * Produces 3 to 5 quick bursts of class_3417.field_15102 at the player's coordinates, each with
 * its own volume and pitch. A daemon thread posts every method_8486 call to client.execute and
 * sleeps 100 to 199 ms between bursts. Coordinates are read inside each posted task, so the bursts
 * follow the player if they move.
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
 * Событие: Статические помехи
 * Резкие короткие всплески шума
 */
public class StaticEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "static";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 5;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) return;

        // burstCount is 3, 4 or 5.
        int burstCount = 3 + random.nextInt(3);

        Thread thread = new Thread(() -> {
            for (int i = 0; i < burstCount; i++) {
                if (client.field_1687 == null) break;

                // volume falls in [0.3, 0.5) and pitch in [0.2, 0.4). Both are drawn before
                // posting, so the task captures fixed values.
                float volume = 0.3f + random.nextFloat() * 0.2f;
                float pitch = 0.2f + random.nextFloat() * 0.2f;

                client.execute(() -> {
                    if (client.field_1687 == null) return;
                    client.field_1687.method_8486(
                            player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_15102,
                            class_3419.field_15256,
                            volume,
                            pitch,
                            false
                    );
                });

                try {
                    // An interrupt during this pause ends the loop, and any remaining bursts are
                    // skipped.
                    Thread.sleep(100 + random.nextInt(100));
                } catch (InterruptedException e) { break; }
            }
        });
        // As a daemon, this thread does not keep the JVM alive after the client exits.
        thread.setDaemon(true);
        thread.start();
    }
}
