/*
 * Triggers the sound events directly and checks where their sounds play. It also checks the events
 * that play notes over time, how many notes each plays, and how the door and glass events act on
 * nearby blocks. The silence event is checked to darken the frame before its scream. The player
 * stands at 0.5 64 0.5 throughout, and distances and block positions are measured from there.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SoundEventsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    private static long count(List<String> lines, String soundId) {
        // The trailing space in the match keeps one sound id from matching as the prefix of a
        // longer one.
        return lines.stream().filter(line -> line.startsWith("[SOUND] minecraft:" + soundId + " ")).count();
    }

    @Test
    void eachSoundEventPlaysAroundThePlayer() throws Exception {
        for (String id : List.of("whisper", "breathing", "door", "cave_ambience", "enderman_stare", "ghast_moan",
                "scream", "fake_explosion", "fake_damage", "glass_break", "chains", "anvil", "tnt_hiss",
                "distorted_villager")) {
            List<String> sounds = Game.withPrefix("[SOUND]", Game.trigger(id));
            assertFalse(sounds.isEmpty(), id);
            double[] at = Game.position(sounds.get(0));
            // The first sound of each event must lie within 31 blocks of the player.
            double distance = Math.sqrt(Math.pow(at[0] - 0.5, 2) + Math.pow(at[1] - 64, 2) + Math.pow(at[2] - 0.5, 2));
            assertTrue(distance <= 31, id + " at " + distance);
        }
    }

    @Test
    void theTimedEventsPlayTheirNotesOverTime() throws Exception {
        // Clears earlier output, so the next read holds only what the six triggers print.
        Game.play();
        for (String id : List.of("footsteps", "heartbeat", "chains", "music_box", "scratching", "static")) {
            HorrorWhispersClient.getEventManager().triggerEvent(id, Game.client);
        }
        // Right after the triggers only one line is printed; the rest of the notes come later.
        assertEquals(1, Game.play().size());
        List<String> later = Game.play("wait 5000");
        // The footsteps use two sound ids, and 3 to 5 steps are counted across both.
        long steps = count(later, "field_15053") + count(later, "field_14921");
        assertTrue(steps >= 3 && steps <= 5, "footsteps: " + steps);
        // The heartbeat plays either 6 or 8 beats, never another count.
        assertTrue(Set.of(6L, 8L).contains(count(later, "field_15047")), "heartbeats");
        assertEquals(1, count(later, "field_24065"));
        assertTrue(count(later, "field_14725") >= 5 && count(later, "field_14725") <= 7, "notes");
        assertTrue(count(later, "field_15211") >= 2 && count(later, "field_15211") <= 4, "scratches");
        assertTrue(count(later, "field_15102") >= 3 && count(later, "field_15102") <= 5, "bursts");
    }

    @Test
    void theDoorEventTogglesANearbyDoorTrapdoorOrFenceGateElsePlaysADoorSoundOnly() throws Exception {
        // With no door nearby, the event plays one sound line and changes no block.
        List<String> out = Game.trigger("door");
        assertEquals(1, out.size());
        assertTrue(out.get(0).matches("\\[SOUND] minecraft:(field_14664|field_14541) .*"));

        Game.play("place door 2 64 0");
        // Either half may be picked; 40 turns pick both, but for one chance in 10^12.
        for (int i = 1; i <= 40; i++) {
            // Each trigger toggles the door, so odd turns open it and even turns close it.
            boolean open = i % 2 == 1;
            out = Game.trigger("door");
            assertEquals(Set.of("[BLOCK] 2 64 0 minecraft:oak_door[half=lower,open=" + open + "]",
                    "[BLOCK] 2 65 0 minecraft:oak_door[half=upper,open=" + open + "]"),
                    Set.copyOf(Game.withPrefix("[BLOCK]", out)));
            // The sound plays at the door's x of 2.00 and at a y of 64 or 65, with the open or
            // close sound matching the new state.
            assertTrue(Game.withPrefix("[SOUND]", out).get(0)
                    .startsWith("[SOUND] minecraft:" + (open ? "field_14664" : "field_14541") + " field_15256 2.00 6"));
        }

        // The door is replaced by stone and a trapdoor is placed at 1 64 1, which then becomes the
        // block the event opens.
        Game.play("place stone 2 64 0", "place stone 2 65 0", "place trapdoor 1 64 1");
        out = Game.trigger("door");
        assertEquals("[BLOCK] 1 64 1 minecraft:oak_trapdoor[open=true]", out.get(0));
        assertTrue(out.get(1).startsWith("[SOUND] minecraft:field_14932 field_15256 1.00 64.00 1.00"));
        // A fence gate replaces the trapdoor at the same spot and is opened in its turn.
        Game.play("place fence_gate 1 64 1");
        out = Game.trigger("door");
        assertEquals("[BLOCK] 1 64 1 minecraft:oak_fence_gate[open=true]", out.get(0));
        assertTrue(out.get(1).startsWith("[SOUND] minecraft:field_14766 "));
    }

    @Test
    void theGlassEventBreaksANearbyGlassBlockOrPaneElsePlaysTheSoundOnly() throws Exception {
        // With no glass nearby, only the break sound plays.
        List<String> out = Game.trigger("glass_break");
        assertEquals(1, out.size());
        assertTrue(out.get(0).startsWith("[SOUND] minecraft:field_15081 "));

        Game.play("place glass 0 65 3");
        out = Game.trigger("glass_break");
        // The sound plays at the glass block itself, followed by particles there and the block
        // turning to air.
        assertTrue(out.get(0).startsWith("[SOUND] minecraft:field_15081 field_15256 0.00 65.00 3.00 1.00 "));
        assertEquals(List.of("[PARTICLES] 0 65 3 minecraft:glass", "[BLOCK] 0 65 3 minecraft:air"), out.subList(1, 3));

        Game.play("place glass_pane -3 64 -2");
        // A pane 3 blocks away on x and 2 on z is broken too; index 2 is the block line after the
        // sound and particle lines.
        assertEquals("[BLOCK] -3 64 -2 minecraft:air", Game.trigger("glass_break").get(2));
    }

    @Test
    void silenceDarkensTheScreenThenScreams() throws Exception {
        Game.trigger("silence");
        // One tick in, the centre of the frame is almost black.
        Game.play("tick 1");
        assertTrue((Game.pixel(320, 180) & 0xFF) < 0x10);
        List<String> later = Game.play("tick 80");
        // Within 80 ticks comes exactly one sound, played at the player's own position, and the
        // frame is back to sky.
        assertEquals(List.of("[SOUND] minecraft:field_14958 field_15256 0.50 64.00 0.50 1.50 0.30"), later);
        assertEquals(Game.SKY, Game.pixel(320, 180));
    }
}
