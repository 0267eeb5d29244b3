package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Both checks run once every 61 ticks. In the dark a check screams with a chance of 10%, so 213
 * checks all stay silent with a chance of 2 in 10^10; while mining, 5%, so 450 with 1 in 10^10.
 */
class ScreamsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    /**
     * Each scream is one of three sounds, on a ring around the player from the given inner to
     * outer radius, at most 2 above or below.
     */
    private static void assertScreamsAround(List<String> sounds, double inner, double outer) {
        assertFalse(sounds.isEmpty());
        for (String sound : sounds) {
            assertTrue(sound.matches("\\[SOUND] minecraft:(field_14958|field_14813|field_15054) field_15256 .* 0\\.90 .*"), sound);
            double[] at = Game.position(sound);
            double radius = Math.hypot(at[0] - 0.5, at[2] - 0.5);
            assertTrue(radius >= inner - 0.01 && radius <= outer + 0.01 && Math.abs(at[1] - 64) <= 2.01, sound);
        }
    }

    @Test
    void theDarkBringsDistantScreamsAtLightFourOrBelowOnly() throws Exception {
        assertScreamsAround(Game.play("light 4", "tick 13000"), 6, 14);
        assertEquals(List.of(), Game.play("light 5", "tick 13000", "light 15"));
    }

    @Test
    void miningBringsScreams() throws Exception {
        assertScreamsAround(Game.play("mine on", "tick 27450", "mine off"), 5, 11);
    }
}
