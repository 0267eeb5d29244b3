/*
 * Starts the game with a config file that sets some fields and leaves others out. It then checks
 * that client start-up reads the file into the config and into the escalation manager's play time.
 * It also checks that HorrorConfig.load falls back to defaults and writes them back when the file
 * is missing, empty or unparsable.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.google.gson.JsonObject;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start("{\"enabled\": false, \"intensity\": 3, \"soundsEnabled\": false, \"escalationSpeed\": 2.5, "
                + "\"playedTicks\": 1234}");
    }

    @Test
    void clientInitReadsTheConfigFile() {
        HorrorConfig config = HorrorWhispersClient.getConfig();
        assertFalse(config.enabled);
        assertEquals(3, config.intensity);
        assertFalse(config.soundsEnabled);
        // visualsEnabled is absent from the file, so it keeps its default of true.
        assertTrue(config.visualsEnabled);
        assertEquals(2.5f, config.escalationSpeed);
        // playedTicks from the file seeds the escalation manager's play time.
        assertEquals(1234, HorrorWhispersClient.getEscalationManager().getTicksPlayed());
    }

    @Test
    void aMissingEmptyOrUnreadableFileGivesTheDefaultsWrittenBack() throws Exception {
        // Null means no file is written at all, the empty string gives an empty file, and the
        // third is truncated JSON holding a value of the wrong type.
        for (String content : new String[] {null, "", "{\"intensity\": \"very\""}) {
            // Deleting first keeps the file written back by the previous round from being read
            // again.
            Files.deleteIfExists(Game.CONFIG);
            if (content != null) {
                Files.writeString(Game.CONFIG, content);
            }
            HorrorConfig config = HorrorConfig.load();
            assertTrue(config.enabled);
            assertEquals(7, config.intensity);
            assertEquals(1.0f, config.escalationSpeed);
            // The file is read again from disk to prove the defaults were saved, including a
            // playedTicks of 0.
            JsonObject saved = Game.config();
            assertTrue(saved.get("enabled").getAsBoolean());
            assertEquals(7, saved.get("intensity").getAsInt());
            assertEquals(0, saved.get("playedTicks").getAsLong());
        }
    }
}
