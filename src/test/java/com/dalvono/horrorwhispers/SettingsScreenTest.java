/*
 * Drives the settings panel with clicks at pixel positions. The tests check that each toggle and
 * slider saves to the config file and relabels its control, and that reset zeroes play time. They
 * also check that the phase bar and time played are drawn while ticks still count, and that with
 * the mod switched off nothing happens. Each test reopens the panel, and any test that changes
 * shared config values sets them back at its end.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The panel is 250 pixels square in the middle of the 640 x 360 window: its rows of controls
 * start at y 93, 22 apart, with the reset button at 249; they reach from x 215 to 425.
 */
class SettingsScreenTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    @BeforeEach
    void openTheSettings() throws Exception {
        // Closing first clears any screen left by the last test; "tick 1" is needed because the
        // command opens the panel a tick later.
        Game.play("close", "chat /hw", "tick 1");
    }

    private static String label(int row) {
        // Row indices follow the panel's controls from top to bottom: 0 enabled, 1 intensity, 2 to
        // 5 the category toggles, 6 speed, 7 reset.
        return Game.client.currentScreen.children().get(row).getMessage().getString();
    }

    @Test
    void eachToggleFlipsAndSaves() throws Exception {
        String[] fields = {"enabled", "soundsEnabled", "visualsEnabled", "messagesEnabled", "subtitlesEnabled"};
        int[] rows = {0, 2, 3, 4, 5};
        for (int i = 0; i < fields.length; i++) {
            boolean before = Game.config().get(fields[i]).getAsBoolean();
            // A click lands at y = 103 + 22 × row, ten pixels below the row's top of 93 + 22 ×
            // row; row 2, for example, is clicked at 147.
            Game.play("click 320 " + (103 + 22 * rows[i]));
            assertEquals(!before, Game.config().get(fields[i]).getAsBoolean(), fields[i]);
            // The label shows the new state, so a field that was on now ends in the OFF form.
            assertTrue(label(rows[i]).endsWith(before ? "§8OFF" : "§c§lON"), label(rows[i]));
            // The second click flips the field back, leaving the config as the test found it.
            Game.play("click 320 " + (103 + 22 * rows[i]));
            assertEquals(before, Game.config().get(fields[i]).getAsBoolean(), fields[i]);
        }
    }

    @Test
    void theSlidersSaveWhatTheyShow() throws Exception {
        // Clicks on row 1 at y 125: the left edge at 215 gives 1, the middle at 320 gives 5, and
        // the right end at 424 gives 10.
        String[][] clicks = {{"215", "1"}, {"320", "5"}, {"424", "10"}};
        for (String[] click : clicks) {
            Game.play("click " + click[0] + " 125");
            assertEquals("Intensity: " + click[1] + "/10", label(1));
            assertEquals(Integer.parseInt(click[1]), Game.config().get("intensity").getAsInt());
        }
        String[][] speeds = {{"215", "0.1"}, {"320", "2.5"}, {"424", "5.0"}};
        for (String[] click : speeds) {
            // Row 6 sits at y 235; the saved float may differ from the one-decimal label, hence
            // the 0.06 tolerance.
            Game.play("click " + click[0] + " 235");
            assertEquals("Escalation Speed: " + click[1] + "x", label(6));
            assertEquals(Double.parseDouble(click[1]), Game.config().get("escalationSpeed").getAsDouble(), 0.06);
        }
        // The last click left the speed at 5.0, so it is reset to keep later tests at normal
        // speed.
        HorrorWhispersClient.getConfig().escalationSpeed = 1f;
    }

    @Test
    void resetZeroesPlayTime() throws Exception {
        // At least 20 ticks are expected, since play time may already hold ticks from earlier
        // tests.
        Game.play("tick 20");
        assertTrue(HorrorWhispersClient.getEscalationManager().getTicksPlayed() >= 20);
        // y 259 is ten pixels below the reset button's top at 249.
        Game.play("click 320 259");
        assertEquals(0, HorrorWhispersClient.getEscalationManager().getTicksPlayed());
        assertEquals(0, Game.config().get("playedTicks").getAsLong());
        assertEquals("§a[ Reset! ]", label(7));
    }

    @Test
    void thePhaseBarAndTimePlayedAreDrawnAndTheGameGoesOn() throws Exception {
        EscalationManager escalation = HorrorWhispersClient.getEscalationManager();
        escalation.reset();
        // At 5x, nightmare comes at 36000 / 5 = 7200 ticks, so 3600 ticks is half way.
        HorrorWhispersClient.getConfig().escalationSpeed = 5f;
        Game.play("tick 3600");
        // method_1493 returns false and all 3600 ticks were counted, so play time runs on while
        // the panel is open.
        assertFalse(Game.client.method_1493());
        assertEquals(3600, escalation.getTicksPlayed());
        // Half way to nightmare at 5x: the bar from x 240 to 400 at y 273 is filled to x 320.
        assertEquals(0xFF880000, Game.pixel(245, 283));
        // The right end of the bar is past the fill, so it shows the dark background colour.
        assertEquals(0xFF1A0000, Game.pixel(395, 283));
        // "Time Played: 3m 0s", centred at y 290.
        assertTrue(IntStream.range(280, 360).filter(x -> (Game.pixel(x, 295) & 0xFF) > 0x60).count() > 10);
        // The speed goes back to 1 for later tests.
        HorrorWhispersClient.getConfig().escalationSpeed = 1f;
    }

    @Test
    void withEnabledOffNothingHappens() throws Exception {
        HorrorConfig config = HorrorWhispersClient.getConfig();
        // A fog effect under way when the mod is switched off runs down while it is off.
        Game.trigger("fog");
        Game.play("tick 50");
        assertTrue(RenderSystem.getShaderFogEnd() < 150f);
        // Every category is switched on, so nothing can stay quiet for any reason except enabled
        // being off.
        config.soundsEnabled = config.visualsEnabled = config.messagesEnabled = config.subtitlesEnabled = true;
        // The click on row 0 turns enabled off; darkness and mining then set up the conditions
        // that could otherwise bring screams.
        Game.play("click 320 103", "close", "light 0", "mine on");
        assertFalse(config.enabled);
        long played = HorrorWhispersClient.getEscalationManager().getTicksPlayed();
        // Even a directly triggered red_flash prints nothing and leaves the frame centre as plain
        // sky.
        List<String> out = new ArrayList<>(Game.trigger("red_flash"));
        out.addAll(Game.play("tick 1"));
        assertEquals(Game.SKY, Game.pixel(320, 180));
        out.addAll(Game.play("tick 200"));
        // 200 more ticks bring the fog back to its defaults of 172.8 and 192.
        assertEquals(172.8f, RenderSystem.getShaderFogStart(), 1e-3);
        assertEquals(192f, RenderSystem.getShaderFogEnd(), 1e-3);
        out.addAll(Game.play("tick 2800"));
        // 500 rounds of attacks, hurts and ticks produce no punishment lines.
        out.addAll(Game.repeat(500, "attack passive", "hurt 0.01", "tick 1"));
        assertEquals(List.of(), out);
        assertEquals(played, HorrorWhispersClient.getEscalationManager().getTicksPlayed());
        // method_6032 has dropped below 20, so the hurt inputs did take effect, and only the mod's
        // reactions were held back.
        assertTrue(Game.client.field_1724.method_6032() < 20f);

        // Restores enabled, the quiet category flags, light and mining, so later tests start as
        // the others did.
        config.enabled = true;
        config.soundsEnabled = config.visualsEnabled = config.messagesEnabled = config.subtitlesEnabled = false;
        Game.play("light 15", "mine off");
    }
}
