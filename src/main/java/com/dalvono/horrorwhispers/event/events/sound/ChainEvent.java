/*
 * Plays a first sound 3 to 7 blocks from the player and, half a second later, a second sound at
 * the same spot with the same volume and pitch. It reports id "chains", category SOUND and weight
 * 7. The delay runs on a new daemon thread that sleeps. That thread then hands the second
 * method_8486 call to client.execute instead of making it itself.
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
 * Chain event: eerie chain rattling sounds.
 */
public class ChainEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "chains";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 7;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        // Distance falls in [3,7), height jitter is ±1, volume spans [0.5,0.8) and pitch
        // [0.6,0.9). The lambda captures x, y, z, volume and pitch, so the follow-up repeats them
        // exactly.
        double distance = 3 + random.nextDouble() * 4;
        double angle = random.nextDouble() * Math.PI * 2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        double y = player.method_23318() + (random.nextDouble() - 0.5) * 2;
        double z = player.method_23321() + Math.sin(angle) * distance;

        float volume = 0.5f + random.nextFloat() * 0.3f;
        float pitch = 0.6f + random.nextFloat() * 0.3f;

        client.field_1687.method_8486(x, y, z, class_3417.field_24063, class_3419.field_15256, volume, pitch, false);

        // Follow up with a second chain sound
        Thread soundThread = new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt during the sleep drops the follow-up sound entirely.
                return;
            }

            client.execute(() -> {
                // field_1687 is checked again because it may have become null during the 500 ms
                // wait.
                if (client.field_1687 == null) {
                    return;
                }
                client.field_1687.method_8486(x, y, z, class_3417.field_24065, class_3419.field_15256, volume, pitch,
                        false);
            });
        });
        // As a daemon, a thread still waiting to play its follow-up does not keep the JVM running
        // at shutdown.
        soundThread.setDaemon(true);
        soundThread.start();
    }
}
