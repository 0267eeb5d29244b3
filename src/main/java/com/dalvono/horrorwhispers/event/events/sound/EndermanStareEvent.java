/*
 * Offers a SOUND event with id "enderman_stare" and weight 7 only in dim light, then plays one
 * sound straight ahead of the player. canExecute requires client.field_1687 to be present and
 * method_22339 at the player's block position to be below 8. execute places the sound 4 to 8
 * blocks along method_5720's vector from method_19538's position.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Enderman stare event: eerie enderman stare sound in front of the player
 * in dark places.
 */
public class EndermanStareEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "enderman_stare";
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
    public boolean canExecute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return false;
        }

        class_2338 playerPos = player.method_24515();
        int lightLevel = client.field_1687.method_22339(playerPos);

        // Light 7 passes and 8 fails, so this threshold is one step higher than the light test in
        // CaveAmbienceEvent.
        return lightLevel < 8;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) {
            return;
        }

        class_243 look = player.method_5720();
        double distance = 4 + random.nextDouble() * 4;
        // method_1021 scales the look vector by distance in [4,8), and method_1019 adds it to the
        // position. The point therefore follows the view direction instead of a random bearing as
        // in the ring-placed events.
        class_243 soundPos = player.method_19538().method_1019(look.method_1021(distance));

        // Volume spans [0.3,0.5) and pitch [0.6,0.8).
        float volume = 0.3f + random.nextFloat() * 0.2f;
        float pitch = 0.6f + random.nextFloat() * 0.2f;

        // Only the height component gets an extra random [0,1) on top of the computed point.
        client.field_1687.method_8486(
                soundPos.field_1352,
                soundPos.field_1351 + random.nextDouble(),
                soundPos.field_1350,
                class_3417.field_14967,
                class_3419.field_15256,
                volume,
                pitch,
                false);
    }
}
