/*
 * Picks one random point around the player, then a daemon thread plays up to seven notes there,
 * pausing 400 to 599 ms between them. Each note's pitch is taken in turn from DETUNED_MELODY. The
 * position is fixed before the thread starts, so every note comes from the same spot even if the
 * player moves. Each method_8486 call is posted through client.execute.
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
 * Событие: Искажённая музыкальная шкатулка
 * Детская мелодия, но звучит зловеще из-за искажений
 */
public class MusicBoxEvent implements HorrorEvent {
    private final Random random = new Random();

    // Высоты нот расстроенной мелодии
    private static final float[] DETUNED_MELODY = {
            0.5f, 0.6f, 0.4f, 0.7f, 0.3f, 0.5f, 0.2f
    };

    @Override
    public String getId() {
        return "music_box";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 3;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) return;

        // distance lies in [5, 10) and angle in [0, 2π), so the point sits on a ring around the
        // player. For example, angle 0 and distance 7 adds 7 to method_23317 and leaves
        // method_23321 unchanged.
        double distance = 5 + random.nextDouble() * 5;
        double angle = random.nextDouble() * Math.PI * 2;

        final double x = player.method_23317() + Math.cos(angle) * distance;
        // The vertical offset is (r - 0.5) * 2, so it stays within one unit either way of
        // method_23318.
        final double y = player.method_23318() + (random.nextDouble() - 0.5) * 2;
        final double z = player.method_23321() + Math.sin(angle) * distance;
        // noteCount is 5, 6 or 7. The loop also stops at DETUNED_MELODY.length, which is 7, so the
        // array index never runs past the end.
        final int noteCount = 5 + random.nextInt(3);

        Thread thread = new Thread(() -> {
            for (int i = 0; i < noteCount && i < DETUNED_MELODY.length; i++) {
                if (client.field_1687 == null) break;

                // pitch is held in a local for each iteration so that the posted lambda captures
                // that note's value.
                float pitch = DETUNED_MELODY[i];
                client.execute(() -> {
                    if (client.field_1687 == null) return;
                    client.field_1687.method_8486(x, y, z, class_3417.field_14725.comp_349(), class_3419.field_15256, 0.3f, pitch, false);
                });

                try {
                    // The gap is 400 + nextInt(200), giving 400 to 599 ms between notes.
                    Thread.sleep(400 + random.nextInt(200));
                } catch (InterruptedException e) { break; }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
