/*
 * Checks that both chat commands print one chat reply and open the settings screen only on the
 * following tick. It also checks that a mistyped name, or an extra word after the command, prints
 * the game's standard command error and opens nothing. The game is started once with every event
 * category off, so only the commands' own output is printed.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dalvono.horrorwhispers.gui.HorrorWhispersScreen;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    @Test
    void bothCommandsAnswerInChatAndOpenTheSettingsAtTheEndOfTheNextTick() throws Exception {
        for (String command : List.of("/hw", "/horrorwhispers")) {
            assertEquals(List.of("[CHAT] [Horror Whispers] Opening settings panel..."), Game.play("chat " + command));
            // Opening is deferred: straight after the chat line no screen is set yet, and "tick 1"
            // is what prints the screen line.
            assertNull(Game.client.currentScreen);
            assertEquals(List.of("[SCREEN] opened Horror Whispers"), Game.play("tick 1"));
            assertInstanceOf(HorrorWhispersScreen.class, Game.client.currentScreen);
            // Closing here lets the second command start from no screen, as the first one did.
            Game.play("close");
        }
    }

    @Test
    void anUnknownOrMistypedCommandFailsWithoutHarm() throws Exception {
        // An extra argument fails the same way as an unknown name, which shows the command takes
        // no arguments.
        for (String command : List.of("/hx", "/hw settings")) {
            assertEquals(List.of("[CHAT] Unknown or incomplete command, see below for error"),
                    Game.play("chat " + command, "tick 1"));
            assertNull(Game.client.currentScreen);
        }
    }
}
