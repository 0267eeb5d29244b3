/*
 * Checks that firing an event by id runs it at once, even right after the same event has run, and
 * that an unknown id produces no output lines.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TriggerEventTest {

    @BeforeAll
    static void start() throws Exception {
        // Messages are off, so the scheduler would never pick a fake join.
        Game.start(Game.QUIET);
    }

    @Test
    void triggerEventRunsThatEventAtOnceWhateverItsCooldownOrCategoryAndAnUnknownIdNothing() throws Exception {
        HorrorWhispersClient.getEventManager().triggerEvent("fake_join", Game.client);
        // Two join lines are expected after back-to-back runs of the same event, so a cooldown
        // from the first run must not block the second.
        List<String> twice = Game.trigger("fake_join");
        assertEquals(2, twice.size());
        assertTrue(twice.stream().allMatch(line -> line.endsWith(" joined the game")));
        // An unknown id gives an empty list rather than an exception.
        assertEquals(List.of(), Game.trigger("no_such_event"));
    }
}
