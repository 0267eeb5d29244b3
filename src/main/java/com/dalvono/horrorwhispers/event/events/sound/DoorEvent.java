/*
 * Scans a box around the player for blocks that are instances of class_2323, class_2533 or
 * class_2349, picks one at random and flips its open property. It writes the new state through
 * client.field_1687.method_8652 and plays a matching sound, and it reports id "door", category
 * SOUND and weight 10. For class_2323 both halves are flipped together. If the scan finds nothing,
 * it changes no block and plays one of two sounds at a random point 5 to 15 blocks away. execute
 * returns early when client.field_1687 is null.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Door event: opens/closes a random door near the player.
 */
public class DoorEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() {
        return "door";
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

        class_2338 playerPos = player.method_24515();

        // Find doors near player
        List<class_2338> doorPositions = new ArrayList<>();

        // The loops read 17 × 7 × 17 = 2023 positions per call with method_8320, 8 blocks each way
        // horizontally and 3 vertically.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -8; dz <= 8; dz++) {
                    class_2338 targetPos = playerPos.method_10069(dx, dy, dz);
                    class_2680 state = client.field_1687.method_8320(targetPos);
                    class_2248 block = state.method_26204();

                    if (block instanceof class_2323
                            || block instanceof class_2533
                            || block instanceof class_2349) {
                        // If both halves of a class_2323 pass the instanceof test, each half is
                        // listed, and that block is picked with twice the odds of a
                        // single-position match.
                        doorPositions.add(targetPos);
                    }
                }
            }
        }

        if (!doorPositions.isEmpty()) {
            // nextInt(size) gives each listed position equal odds; the isEmpty check above is
            // required because nextInt(0) throws. The state is read again here, so the list only
            // needs to hold positions.
            class_2338 targetPos = doorPositions.get(random.nextInt(doorPositions.size()));
            class_2680 state = client.field_1687.method_8320(targetPos);
            class_2248 block = state.method_26204();

            if (block instanceof class_2323) {
                // Find other half of door
                class_2756 half = state.method_11654(class_2323.field_10946);
                // When the picked half's field_10946 value is class_2756.field_12607, the partner
                // is taken one above (method_10084), otherwise one below (method_10074). The
                // partner's state is read before any write, so both halves are set from the same
                // isOpen value.
                class_2338 otherPos = half == class_2756.field_12607 ? targetPos.method_10084() : targetPos.method_10074();
                class_2680 otherState = client.field_1687.method_8320(otherPos);

                // Toggle door
                boolean isOpen = state.method_11654(class_2323.field_10945);
                class_2680 newState = state.method_11657(class_2323.field_10945, !isOpen);
                // Every method_8652 call in this file passes flag 3.
                client.field_1687.method_8652(targetPos, newState, 3);

                // Update other half too
                if (otherState.method_27852(block)) {
                    // The partner is rewritten only when it holds the same block as the picked
                    // half, so an unrelated block above or below is left alone. It also receives
                    // !isOpen, so two halves that disagreed beforehand end up matching.
                    client.field_1687.method_8652(otherPos, otherState.method_11657(class_2323.field_10945, !isOpen), 3);
                }

                // Play sound
                class_3414 sound = isOpen ? class_3417.field_14541 : class_3417.field_14664;
                // isOpen is the value before toggling, so a door that was open plays field_14541
                // and a closed one plays field_14664. The integer components of targetPos are
                // passed unchanged, at volume 1.0 and pitch in [0.8,1.2).
                client.field_1687.method_8486(
                        targetPos.method_10263(),
                        targetPos.method_10264(),
                        targetPos.method_10260(),
                        sound,
                        class_3419.field_15256,
                        1.0f,
                        0.8f + random.nextFloat() * 0.4f,
                        false);
            } else if (state.method_28498(class_2741.field_12537)) {
                // Trapdoor or fence gate
                boolean isOpen = state.method_11654(class_2741.field_12537);
                // This branch is reached only by blocks carrying class_2741.field_12537 that are
                // not class_2323. A picked block with neither property falls through both
                // branches, so that call changes nothing and plays no sound. Here only the one
                // block is flipped.
                class_2680 newState = state.method_11657(class_2741.field_12537, !isOpen);
                client.field_1687.method_8652(targetPos, newState, 3);

                // Play sound
                class_3414 sound;
                // class_2533 matches use one pair of sounds, and any other block reaching this
                // branch uses the other pair. Both pairs are chosen by the value before toggling.
                if (block instanceof class_2533) {
                    sound = isOpen ? class_3417.field_15080 : class_3417.field_14932;
                } else {
                    sound = isOpen ? class_3417.field_14861 : class_3417.field_14766;
                }

                client.field_1687.method_8486(
                        targetPos.method_10263(),
                        targetPos.method_10264(),
                        targetPos.method_10260(),
                        sound,
                        class_3419.field_15256,
                        1.0f,
                        0.8f + random.nextFloat() * 0.4f,
                        false);
            }
        } else {
            // No doors found, just play a door sound randomly
            double distance = 5 + random.nextDouble() * 10;
            // In the fallback, distance falls in [5,15), height jitter is ±2, volume is fixed at
            // 0.7 and pitch spans [0.8,1.0). nextBoolean picks between the same two sounds the
            // toggle uses.
            double angle = random.nextDouble() * Math.PI * 2;

            double x = player.method_23317() + Math.cos(angle) * distance;
            double y = player.method_23318() + (random.nextDouble() - 0.5) * 4;
            double z = player.method_23321() + Math.sin(angle) * distance;

            float pitch = 0.8f + random.nextFloat() * 0.2f;
            boolean open = random.nextBoolean();

            client.field_1687.method_8486(
                    x,
                    y,
                    z,
                    open ? class_3417.field_14664 : class_3417.field_14541,
                    class_3419.field_15256,
                    0.7f,
                    pitch,
                    false);
        }
    }
}
