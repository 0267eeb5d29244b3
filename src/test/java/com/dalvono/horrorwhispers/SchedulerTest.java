/*
 * Checks the event scheduler: when the first event comes, the per-event cooldown, picking by
 * weight, skipping events whose flags are off, and pausing. The game starts with only the
 * message-type events on, at intensity 100. The run helper builds its own EscalationManager and
 * HorrorEventManager on the shared config and renderer, then ticks them directly. Very long runs
 * therefore skip the game loop, while their output still arrives through the same printed stream.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;
import com.dalvono.horrorwhispers.event.HorrorEventManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SchedulerTest {

    @BeforeAll
    static void start() throws Exception {
        // Only the five chat and toast events, 20 to 79 ticks apart after the first.
        Game.start("{\"soundsEnabled\": false, \"visualsEnabled\": false, \"subtitlesEnabled\": false, "
                + "\"intensity\": 100}");
    }

    /**
     * Maps a printed line to one of five event kinds by its text; any line that matches none of
     * the other four counts as chat.
     */
    private static String kind(String line) {
        if (line.startsWith("[TOAST]")) {
            return "achievement";
        }
        return line.endsWith("joined the game") ? "join" : line.endsWith("left the game") ? "leave"
                : line.contains("I found you.") ? "leak" : "chat";
    }

    /**
     * Ticks a scheduler of its own, with play time of its own, on the running game and its config.
     */
    private static List<String> run(int ticks) throws InterruptedException {
        HorrorConfig config = HorrorWhispersClient.getConfig();
        EscalationManager escalation = new EscalationManager(config);
        HorrorEventManager events = new HorrorEventManager(config, escalation, HorrorWhispersClient.getRenderer());
        // Printed output is cleared first, so the return holds only this run's lines.
        Game.play();
        for (int i = 0; i < ticks; i++) {
            // The fresh manager starts from zero play time, so this run's phase does not depend on
            // the live game's count.
            escalation.tick();
            events.tick(Game.client);
        }
        return Game.play();
    }

    @Test
    void theFirstEventComesAfter200TicksAndEachWaitsOutIts600TickCooldown() throws Exception {
        // Nothing happens in the first 199 ticks, and exactly one event fires on tick 200.
        assertEquals(List.of(), Game.play("tick 199"));
        List<String> events = new ArrayList<>(Game.play("tick 1"));
        assertEquals(1, events.size());
        events.addAll(Game.play("tick 599"));
        assertEquals(5, events.size());
        // By tick 799 there are five events of five different kinds: each kind waits out a
        // 600-tick cooldown, so none can repeat within that span.
        assertEquals(5, events.stream().map(SchedulerTest::kind).distinct().count());
        // The first event's cooldown ends at tick 800 and intervals are at most 79 ticks, so the
        // next 80 ticks must bring at least one event.
        assertFalse(Game.play("tick 80").isEmpty());
    }

    @Test
    void eventsArePickedByWeight() throws Exception {
        // 2000 to 7999 ticks apart, so no event is on its cooldown when the next is picked, and
        // always in TERROR, where one event is picked at a time.
        HorrorWhispersClient.getConfig().intensity = 1;
        // A speed of 0 keeps play time from ever reaching nightmare.
        HorrorWhispersClient.getConfig().escalationSpeed = 0f;
        List<String> picks = run(10_000_000);
        // Both values are restored straight after the run, before any assertion can fail, so the
        // other tests see the start-up settings.
        HorrorWhispersClient.getConfig().intensity = 100;
        HorrorWhispersClient.getConfig().escalationSpeed = 1f;
        // Ten million ticks at intervals of 2000 to 7999 give roughly 2000 picks, so more than
        // 1500 is expected.
        assertTrue(picks.size() > 1500, "picks: " + picks.size());
        // The chat message has weight 8 of 19 (0.42, give or take 0.011); picked evenly, 0.2.
        double chatShare = picks.stream().filter(line -> kind(line).equals("chat")).count() / (double) picks.size();
        // The bounds 0.33 to 0.51 sit around the expected 8/19 and well above the 0.2 an even pick
        // would give.
        assertTrue(chatShare > 0.33 && chatShare < 0.51, "chat message share: " + chatShare);
    }

    @Test
    void eventsWhoseCategoryOrFlagIsOffAreSkipped() throws Exception {
        HorrorConfig config = HorrorWhispersClient.getConfig();
        List<String> visualIds = HorrorWhispersClient.getEventManager().getEvents().stream()
                .filter(event -> event.getCategory() == EventCategory.VISUAL).map(HorrorEvent::getId).toList();
        // With messages off and only visual and subtitle events on, nothing should be printed at
        // all.
        config.messagesEnabled = false;
        config.visualsEnabled = true;
        config.subtitlesEnabled = true;
        List<String> withoutMessages = run(100_000);
        config.messagesEnabled = true;
        config.visualsEnabled = false;
        config.subtitlesEnabled = false;
        assertEquals(List.of(), withoutMessages);
        // At least one visual event has left its id as a key among the renderer's effects, proving
        // events did run.
        assertTrue(visualIds.stream().anyMatch(HorrorWhispersClient.getRenderer()::hasEffect));

        // This run has messages back on, and visuals, subtitles and sounds off (sounds from the
        // start config), so lines appear but none is a sound.
        List<String> withoutSounds = run(100_000);
        assertFalse(withoutSounds.isEmpty());
        assertEquals(List.of(), Game.withPrefix("[SOUND]", withoutSounds));
    }

    @Test
    void nothingRunsWhileTheGameIsPaused() throws Exception {
        // A screen titled Game Menu is set through method_1507; while it is set, 1000 ticks of a
        // fresh run produce nothing.
        Game.client.method_1507(new class_437(class_2561.method_43470("Game Menu")) {
        });
        List<String> paused = run(1000);
        Game.client.method_1507(null);
        assertEquals(List.of(), paused);
        // Once the screen is cleared, a fresh 200-tick run yields exactly its first event, which
        // comes at tick 200.
        assertEquals(1, run(200).size());
    }
}
