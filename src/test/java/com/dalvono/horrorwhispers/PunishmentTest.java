package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A punishment comes with a 5% chance: 500 tries miss every one with a chance of 7 in 10^12, and
 * hit more than 75 with less.
 */
class PunishmentTest {
    private static final String BLINDNESS = "[EFFECT] minecraft:blindness 80";
    private static final String SOUND = "[SOUND] minecraft:field_14713 field_15248 0.50 64.00 0.50 0.90 0.30";

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    /**
     * Each punishment blinds, plays its sound and shakes the next frames; the last one must still
     * be shaking.
     */
    private static void assertSometimesPunished(List<String> out) throws Exception {
        long punished = out.stream().filter(BLINDNESS::equals).count();
        assertTrue(punished >= 1 && punished <= 75, "punished " + punished);
        assertEquals(punished, out.stream().filter(SOUND::equals).count());
        Game.play("tick 2");
        assertTrue(Game.client.tilt > 0f);
        Game.play("tick 40");
        assertEquals(0f, Game.client.tilt);
    }

    @Test
    void hittingAPassiveWaterOrAmbientMobSometimesPunishes() throws Exception {
        for (String kind : List.of("passive", "water", "ambient")) {
            List<String> out = Game.repeat(500, "attack " + kind);
            assertEquals(out.size(), out.stream().filter(line -> line.equals(BLINDNESS) || line.equals(SOUND)).count());
            assertSometimesPunished(out);
        }
    }

    @Test
    void hittingAHostileMobNeverPunishes() throws Exception {
        assertEquals(List.of(), Game.repeat(500, "attack hostile"));
    }

    @Test
    void takingDamageSometimesPunishes() throws Exception {
        Game.play("tick 1");
        List<String> out = new ArrayList<>(Game.repeat(500, "hurt 0.01", "tick 1"));
        // A shake lasts 40 ticks, so the hits go on until one more is punished.
        for (int i = 0; i < 1000 && !out.addAll(Game.play("hurt 0.01", "tick 1")); i++) {
        }
        assertSometimesPunished(out);
        assertEquals(List.of(), Game.play("tick 2000"));
    }
}
