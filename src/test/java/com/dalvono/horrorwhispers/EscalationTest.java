/*
 * Tests how EscalationManager counts play time and derives its phase and event intervals. The live
 * manager counts a tick only while the mod is enabled and field_1724 is set, and it writes
 * playedTicks to the config file every 600 ticks. Separately built managers check the phase switch
 * and the interval bounds from config values. A manager reads its config live, so changing a field
 * after construction changes what it returns.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;

import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EscalationTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    @Test
    void playTimeCountsEachTickAndIsSavedEvery600Ticks() throws Exception {
        EscalationManager escalation = HorrorWhispersClient.getEscalationManager();
        // Reset zeroes play time, so the counts below start from 0.
        escalation.reset();
        Game.play("tick 599");
        assertEquals(599, escalation.getTicksPlayed());
        // At 599 ticks the count has moved but the file still holds 0; the 600th tick is the one
        // that saves.
        assertEquals(0, Game.config().get("playedTicks").getAsLong());
        Game.play("tick 1");
        assertEquals(600, Game.config().get("playedTicks").getAsLong());
        // 600 ticks is far short of the nightmare threshold, so the phase is still TERROR.
        assertEquals("TERROR", escalation.getPhaseName());
    }

    @Test
    void playTimeStandsStillWhileDisabledOrWithNoPlayer() throws Exception {
        EscalationManager escalation = HorrorWhispersClient.getEscalationManager();
        long before = escalation.getTicksPlayed();
        // Each condition is undone before the next is tried, so every 50-tick run tests exactly
        // one reason for the count to stand still.
        HorrorWhispersClient.getConfig().enabled = false;
        Game.play("tick 50");
        HorrorWhispersClient.getConfig().enabled = true;
        class_746 player = Game.client.field_1724;
        // field_1724 is nulled for the second run and restored afterwards, so later tests see it
        // again.
        Game.client.field_1724 = null;
        Game.play("tick 50");
        Game.client.field_1724 = player;
        assertEquals(before, escalation.getTicksPlayed());
    }

    @Test
    void nightmareStartsAt36000TicksTimesTheEscalationSpeed() {
        HorrorConfig config = new HorrorConfig();
        config.escalationSpeed = 2f;
        // Played ticks times speed must reach 36000: at speed 2 that is 18000 ticks, so 17999 is
        // one short.
        config.playedTicks = 17999;
        assertEquals("TERROR", new EscalationManager(config).getPhaseName());
        config.playedTicks = 18000;
        EscalationManager escalation = new EscalationManager(config);
        assertEquals("NIGHTMARE", escalation.getPhaseName());
        // 18000 × 2 / 36000 gives full progress, 1.0.
        assertEquals(1.0f, escalation.getNightmareProgress());
        config.escalationSpeed = 1f;
        // The speed is changed on the config after the manager was built; at speed 1 the same
        // 18000 ticks give 0.5 and TERROR.
        assertEquals("TERROR", escalation.getPhaseName());
        assertEquals(0.5f, escalation.getNightmareProgress());
    }

    @Test
    void eventIntervalsShrinkWithIntensityAndInNightmare() {
        HorrorConfig config = new HorrorConfig();
        EscalationManager escalation = new EscalationManager(config);
        // At intensity 10 the bounds are 200 and 800; the maximum stays four times the minimum in
        // every case here.
        config.intensity = 10;
        assertEquals(200, escalation.getMinEventInterval());
        assertEquals(800, escalation.getMaxEventInterval());
        config.intensity = 0;
        // Intensity 0 gives 2000 to 8000, ten times the intensity-10 values.
        assertEquals(2000, escalation.getMinEventInterval());
        assertEquals(8000, escalation.getMaxEventInterval());
        config.intensity = 100;
        // Tenfold intensity, from 10 to 100, cuts both bounds tenfold, to 20 and 80.
        assertEquals(20, escalation.getMinEventInterval());
        assertEquals(80, escalation.getMaxEventInterval());
        config.intensity = 10;
        // 36000 ticks at the default speed of 1 reaches nightmare, which halves the intensity-10
        // bounds to 100 and 400.
        config.playedTicks = 36000;
        EscalationManager nightmare = new EscalationManager(config);
        assertEquals(100, nightmare.getMinEventInterval());
        assertEquals(400, nightmare.getMaxEventInterval());
    }
}
