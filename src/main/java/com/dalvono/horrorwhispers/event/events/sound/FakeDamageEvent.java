/*
 * Plays class_3417.field_15115 exactly at the player's position with fixed volume and pitch, and
 * changes nothing else. It reports id "fake_damage", category SOUND and weight 5.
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
 * Fake damage event: plays a player hurt sound without actual damage.
 */
public class FakeDamageEvent implements HorrorEvent {

    @SuppressWarnings("unused")
    private final Random random = new Random();

    @Override
    public String getId() {
        return "fake_damage";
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
        if (client.field_1687 == null) {
            return;
        }

        // Volume 0.8 and pitch 1.0 are fixed, so every firing sounds the same. The null check
        // above is the only condition on playback.
        client.field_1687.method_8486(
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15115,
                class_3419.field_15256,
                0.8f, 1.0f, false);
    }
}
