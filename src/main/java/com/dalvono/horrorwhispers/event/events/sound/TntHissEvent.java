/*
 * Makes one method_8486 call with class_3417.field_15079 at the player's position. Volume is fixed
 * at 0.7 and pitch at 1.0, and the call runs on the calling thread.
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
 * Событие: Шипение
 * Добавляет немного саспенса, как будто что-то вот-вот взорвется
 */
public class TntHissEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "tnt_hiss";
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
        // Without client.field_1687 the event does nothing. Otherwise the call below runs
        // immediately on the caller's thread rather than through client.execute, with the same
        // arguments every time.
        if (client.field_1687 == null) return;

        client.field_1687.method_8486(
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15079,
                class_3419.field_15256,
                0.7f,
                1.0f,
                false
        );
    }
}
