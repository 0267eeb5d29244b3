/*
 * Plays a repeating double beat at the player's position. execute picks 3 or 4 repeats. A daemon
 * thread then makes two method_8486 calls per repeat, 300 ms apart, followed by a 600 ms pause.
 * Each call is handed to client.execute, and client.field_1687 is checked before posting and again
 * inside each posted task. Coordinates are read inside the posted task, so later beats follow the
 * player if they move.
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
 * Событие: Сердцебиение
 * Медленные удары сердца рядом с игроком
 */
public class HeartbeatEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "heartbeat";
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
        if (client.field_1687 == null) return;

        // nextInt(2) returns 0 or 1, so repeats is 3 or 4. It is final so the lambda can capture
        // it.
        final int repeats = 3 + random.nextInt(2);

        Thread thread = new Thread(() -> {
            for (int i = 0; i < repeats; i++) {
                if (client.field_1687 == null) break;

                client.execute(() -> {
                    if (client.field_1687 == null) return;
                    client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15047.comp_349(), class_3419.field_15256, 0.5f, 0.4f, false);
                });

                try {
                    // Together with the 600 ms pause below, one repeat spans about 900 ms, so 4
                    // repeats take roughly 3.6 s.
                    Thread.sleep(300);
                } catch (InterruptedException e) { break; }

                client.execute(() -> {
                    if (client.field_1687 == null) return;
                    client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15047.comp_349(), class_3419.field_15256, 0.5f, 0.4f, false);
                });

                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) { break; }
            }
        });
        // As a daemon, the thread does not keep the JVM alive if the client exits mid-sequence. An
        // interrupt during either sleep ends the loop.
        thread.setDaemon(true);
        thread.start();
    }
}
