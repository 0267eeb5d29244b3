/*
 * Scans a box around the player for glass-like blocks, picks one at random and plays a sound
 * there. It then calls method_31595 with that block's position and state, and sets the position to
 * class_2246.field_10124's default state via method_8652. It reports id "glass_break", category
 * SOUND and weight 7. When nothing matches, it plays the same sound at a random point 3 to 8
 * blocks away and changes no block. execute returns early when client.field_1687 is null.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2389;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4262;

/**
 * Glass break event: breaks a random glass block near the player.
 */
public class GlassBreakEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "glass_break";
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

        class_2338 playerPos = player.method_24515();

        // Find glass blocks near player
        List<class_2338> glassPositions = new ArrayList<>();

        // The loops read 13 × 7 × 13 = 1183 positions per call. dy runs from -2 to 4, so the box
        // reaches two blocks higher above the player than below.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dy = -2; dy <= 4; dy++) {
                for (int dz = -6; dz <= 6; dz++) {
                    class_2338 targetPos = playerPos.method_10069(dx, dy, dz);
                    class_2680 state = client.field_1687.method_8320(targetPos);
                    class_2248 block = state.method_26204();

                    // A block qualifies if it is an instance of class_4262 or class_2389, or if
                    // its method_9539 string contains "glass" as a substring. The instanceof
                    // checks run first, so the string test is skipped for blocks that already
                    // match.
                    if (block instanceof class_4262 || 
                        block instanceof class_2389 ||
                        block.method_9539().contains("glass")) {
                        glassPositions.add(targetPos);
                    }
                }
            }
        }

        // nextInt(size) gives each listed position equal odds, and this isEmpty check is required
        // because nextInt(0) throws.
        if (!glassPositions.isEmpty()) {
            // Break random glass block
            class_2338 targetPos = glassPositions.get(random.nextInt(glassPositions.size()));
            // The state is captured before the block is replaced because method_31595 receives it,
            // and afterwards targetPos holds the replacement state.
            class_2680 state = client.field_1687.method_8320(targetPos);

            // The sound plays at the block's integer coordinates with volume 1.0 and pitch in
            // [0.9,1.1), before the particles and the replacement.
            client.field_1687.method_8486(
                targetPos.method_10263(),
                targetPos.method_10264(),
                targetPos.method_10260(),
                class_3417.field_15081,
                class_3419.field_15256,
                1.0f,
                0.9f + random.nextFloat() * 0.2f,
                false
            );

            // Spawn break particles
            client.field_1687.method_31595(
                targetPos,
                state
            );

            // Actually break the glass (just visually, not server-side)
            client.field_1687.method_8652(targetPos, class_2246.field_10124.method_9564(), 3);
        } else {
            // No glass found, just play the sound at random position
            double distance = 3 + random.nextDouble() * 5;
            // In the fallback, distance falls in [3,8) and the height jitter is ±1.5.
            double angle = random.nextDouble() * Math.PI * 2;

            double x = player.method_23317() + Math.cos(angle) * distance;
            double y = player.method_23318() + (random.nextDouble() - 0.5) * 3;
            double z = player.method_23321() + Math.sin(angle) * distance;

            // Volume spans [0.6,0.9) and pitch [0.8,1.0); the sound is the same field_15081 used
            // when a block is found.
            float volume = 0.6f + random.nextFloat() * 0.3f;
            float pitch = 0.8f + random.nextFloat() * 0.2f;

            client.field_1687.method_8486(
                x, y, z,
                class_3417.field_15081,
                class_3419.field_15256,
                volume,
                pitch,
                false
            );
        }
    }
}
