/*
 * Triggers the chat-style and toast events directly and checks the single line each one prints. It
 * then checks how the ghost subtitle is drawn and fades, by sampling frame pixels near the
 * bottom-right corner.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PsychologicalEventsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    /**
     * Fails with the printed lines in the message unless exactly one line came out.
     */
    private static String only(List<String> lines) {
        assertEquals(1, lines.size(), lines.toString());
        return lines.get(0);
    }

    @Test
    void fakeChatLinesAndAdvancementToast() throws Exception {
        // The line after "[CHAT] " must hold no '<', so the message is not written as a named
        // player's chat.
        assertTrue(only(Game.trigger("chat_message")).matches("\\[CHAT] [^<]+"));
        assertTrue(only(Game.trigger("fake_join")).matches("\\[CHAT] \\S+ joined the game"));
        assertTrue(only(Game.trigger("fake_leave")).matches("\\[CHAT] \\S+ left the game"));
        // The player starts at 0.5 64 0.5, printed as 0 64 0.
        assertEquals("[CHAT] <???> I found you. 0 64 0", only(Game.trigger("coordinate_leak")));
        Game.client.field_1724.setPos(-120.7, 12, 3000.2);
        // Coordinates are cut toward zero, not floored: -120.7 prints as -120, and 3000.2 as 3000.
        assertEquals("[CHAT] <???> I found you. -120 12 3000", only(Game.trigger("coordinate_leak")));
        // Moving back to the start position keeps the distances other tests measure from 0.5 64
        // 0.5 correct.
        Game.client.field_1724.setPos(0.5, 64, 0.5);
        assertTrue(only(Game.trigger("fake_achievement")).matches("\\[TOAST] Advancement Made! \\| [A-Z][a-z ]+"));
    }

    @Test
    void theGhostSubtitleShowsAtTheBottomRightAndFadesOut() throws Exception {
        Game.trigger("ghost_subtitle");
        Game.play("tick 30");
        // Right of the text, inside its backing: darker than the sky while it shows.
        int early = Game.pixel(633, 330) & 0xFF;
        // Only the blue channel is compared, and it must sit below the sky's blue.
        assertTrue(early < (Game.SKY & 0xFF));
        // The centre of the frame is untouched by the subtitle.
        assertEquals(Game.SKY, Game.pixel(320, 180));
        Game.play("tick 8");
        int later = Game.pixel(633, 330) & 0xFF;
        // Eight ticks later the same pixel is brighter again, so the backing is fading out.
        assertTrue(later > early, early + " then " + later);
        Game.play("tick 50");
        // After 88 ticks in all, the pixel has gone back to plain sky.
        assertEquals(Game.SKY, Game.pixel(633, 330));
        // A subtitle of more than 60 ticks shows its text at full alpha from the first frame.
        HorrorWhispersClient.getRenderer().showGhostSubtitle("[Crying]", 80, 0f);
        Game.play("tick 1");
        // Scans the text area, x 500 to 633 and y 319 to 331, for the highest red channel, which
        // must be exactly 0xCC.
        int brightest = 0;
        for (int x = 500; x < 634; x++) {
            for (int y = 319; y < 332; y++) {
                brightest = Math.max(brightest, Game.pixel(x, y) >> 16 & 0xFF);
            }
        }
        assertEquals(0xCC, brightest);
    }
}
