/*
 * Holds a fixed list of horror events and fires a weighted random one whenever a tick countdown
 * runs out. An event can be picked only if it is off cooldown, its category is enabled in the
 * config and its own canExecute passes. Cooldowns are stored as the escalation tick count at which
 * they expire, and expired entries are purged at the start of each tick. After each firing the
 * countdown is reset from the escalation manager's interval range. triggerEvent runs an event
 * directly, outside this cycle.
 */
package com.dalvono.horrorwhispers.event;

import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;
import com.dalvono.horrorwhispers.event.events.psychological.ChatMessageEvent;
import com.dalvono.horrorwhispers.event.events.psychological.CoordinateLeakEvent;
import com.dalvono.horrorwhispers.event.events.psychological.FakeAchievementEvent;
import com.dalvono.horrorwhispers.event.events.psychological.FakePlayerJoinEvent;
import com.dalvono.horrorwhispers.event.events.psychological.FakePlayerLeaveEvent;
import com.dalvono.horrorwhispers.event.events.psychological.GhostSubtitleEvent;
import com.dalvono.horrorwhispers.event.events.sound.AnvilEvent;
import com.dalvono.horrorwhispers.event.events.sound.BreathingEvent;
import com.dalvono.horrorwhispers.event.events.sound.CaveAmbienceEvent;
import com.dalvono.horrorwhispers.event.events.sound.ChainEvent;
import com.dalvono.horrorwhispers.event.events.sound.DistortedVillagerEvent;
import com.dalvono.horrorwhispers.event.events.sound.DoorEvent;
import com.dalvono.horrorwhispers.event.events.sound.EndermanStareEvent;
import com.dalvono.horrorwhispers.event.events.sound.ExplosionEvent;
import com.dalvono.horrorwhispers.event.events.sound.FakeDamageEvent;
import com.dalvono.horrorwhispers.event.events.sound.FootstepEvent;
import com.dalvono.horrorwhispers.event.events.sound.GhastMoanEvent;
import com.dalvono.horrorwhispers.event.events.sound.GlassBreakEvent;
import com.dalvono.horrorwhispers.event.events.sound.HeartbeatEvent;
import com.dalvono.horrorwhispers.event.events.sound.MusicBoxEvent;
import com.dalvono.horrorwhispers.event.events.sound.ScratchingEvent;
import com.dalvono.horrorwhispers.event.events.sound.ScreamEvent;
import com.dalvono.horrorwhispers.event.events.sound.SilenceEvent;
import com.dalvono.horrorwhispers.event.events.sound.StaticEvent;
import com.dalvono.horrorwhispers.event.events.sound.TntHissEvent;
import com.dalvono.horrorwhispers.event.events.sound.WhisperEvent;
import com.dalvono.horrorwhispers.event.events.visual.DarknessFlickerEvent;
import com.dalvono.horrorwhispers.event.events.visual.DesaturationEvent;
import com.dalvono.horrorwhispers.event.events.visual.FakeLightningEvent;
import com.dalvono.horrorwhispers.event.events.visual.FogEvent;
import com.dalvono.horrorwhispers.event.events.visual.FovDistortionEvent;
import com.dalvono.horrorwhispers.event.events.visual.RedFlashEvent;
import com.dalvono.horrorwhispers.event.events.visual.ScreenShakeEvent;
import com.dalvono.horrorwhispers.event.events.visual.VignetteEvent;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_310;

public class HorrorEventManager {
    private final HorrorConfig config;
    private final EscalationManager escalation;
    private final HorrorRenderer renderer;
    /**
     * Filled once by the constructor and not modified afterwards; getEvents hands out a read-only
     * view.
     */
    private final List<HorrorEvent> events = new ArrayList<>();
    /**
     * Maps an event id to the getTicksPlayed value at which it may be chosen again; any id present
     * here is excluded from random selection.
     */
    private final Map<String, Long> cooldowns = new HashMap<>();
    private final Random random = new Random();

    /**
     * Counted down once per non-skipped tick call; an event fires when it reaches zero or below.
     */
    private int ticksUntilNextEvent;
    /**
     * Each randomly fired event is then blocked for 600 escalation ticks.
     */
    private static final int COOLDOWN_TICKS = 600;

    public HorrorEventManager(HorrorConfig config, EscalationManager escalation, HorrorRenderer renderer) {
        this.config = config;
        this.escalation = escalation;
        this.renderer = renderer;
        // The first event always comes after 200 ticks, because the escalation interval is
        // consulted only after a firing.
        this.ticksUntilNextEvent = 200;

        registerEvents();
    }

    /**
     * Ids must be distinct: triggerEvent stops at the first matching id, and events sharing an id
     * would also share one cooldown entry.
     */
    private void registerEvents() {
        // Sons
        events.add(new WhisperEvent());
        events.add(new FootstepEvent());
        events.add(new BreathingEvent());
        events.add(new HeartbeatEvent());
        events.add(new DoorEvent());
        events.add(new CaveAmbienceEvent());
        events.add(new EndermanStareEvent());
        events.add(new GhastMoanEvent());
        events.add(new ScreamEvent());
        events.add(new ExplosionEvent());
        events.add(new FakeDamageEvent());
        events.add(new GlassBreakEvent());
        events.add(new ChainEvent());
        events.add(new AnvilEvent());
        events.add(new MusicBoxEvent());
        events.add(new ScratchingEvent());
        events.add(new TntHissEvent());
        events.add(new SilenceEvent());
        events.add(new StaticEvent());
        events.add(new DistortedVillagerEvent());

        // Visuels
        events.add(new ScreenShakeEvent());
        events.add(new FogEvent());
        events.add(new VignetteEvent());
        events.add(new DesaturationEvent());
        events.add(new RedFlashEvent());
        events.add(new FovDistortionEvent());
        events.add(new DarknessFlickerEvent());
        events.add(new FakeLightningEvent());

        // Psychologiques
        events.add(new ChatMessageEvent());
        events.add(new FakePlayerJoinEvent());
        events.add(new FakePlayerLeaveEvent());
        events.add(new GhostSubtitleEvent());
        events.add(new FakeAchievementEvent());
        events.add(new CoordinateLeakEvent());
    }

    public void tick(class_310 client) {
        // Skipped calls do not decrement the countdown, so time spent in this state delays the
        // next event rather than letting it fire on return.
        if (client.field_1724 == null || client.method_1493()) return;

        // Cooldowns are measured against the escalation manager's tick count, so they only expire
        // while that counter advances.
        long currentTick = escalation.getTicksPlayed();

        // Nettoyer les cooldowns expires
        cooldowns.entrySet().removeIf(e -> e.getValue() <= currentTick);

        // Decremented before the check, so a value of 1 fires on this call.
        ticksUntilNextEvent--;

        if (ticksUntilNextEvent <= 0) {
            executeRandomEvent(client);

            // En cauchemar, chance d'executer 2 evenements d'un coup
            if (escalation.isNightmare() && random.nextFloat() < 0.4f) {
                // The second pick rebuilds the available list, and the event just fired is already
                // on cooldown, so the two events always differ.
                executeRandomEvent(client);
            }

            // Runs even when no event was available, so an empty pool just waits one more interval
            // before retrying.
            scheduleNextEvent();
        }
    }

    private void executeRandomEvent(class_310 client) {
        List<HorrorEvent> available = getAvailableEvents(client);
        if (available.isEmpty()) return;

        int totalWeight = available.stream().mapToInt(HorrorEvent::getWeight).sum();
        // Guards Random.nextInt, which throws on a bound of zero or less, for example when every
        // available event has weight 0.
        if (totalWeight <= 0) return;

        // Example with weights 8, 3, 7: the total is 18 and roll falls in 0..17. For roll 10,
        // current becomes 8 (10 < 8 fails), then 11 (10 < 11 holds), so the second event runs.
        int roll = random.nextInt(totalWeight);
        int current = 0;

        for (HorrorEvent event : available) {
            current += event.getWeight();
            if (roll < current) {
                event.execute(client, client.field_1724);
                // The cooldown is recorded only for randomly chosen events; manual triggers leave
                // it untouched.
                cooldowns.put(event.getId(), escalation.getTicksPlayed() + COOLDOWN_TICKS);
                return;
            }
        }
    }

    /**
     * Checks run in order (cooldown, then category, then canExecute), so an event's canExecute is
     * called only once the first two pass.
     */
    private List<HorrorEvent> getAvailableEvents(class_310 client) {
        List<HorrorEvent> available = new ArrayList<>();

        for (HorrorEvent event : events) {
            // Verifier cooldown
            if (cooldowns.containsKey(event.getId())) continue;

            // Verifier si la categorie est activee
            if (!isCategoryEnabled(event.getCategory())) continue;

            // Verifier si l'evenement peut s'executer
            if (!event.canExecute(client, client.field_1724)) continue;

            available.add(event);
        }

        return available;
    }

    private boolean isCategoryEnabled(EventCategory category) {
        return switch (category) {
            case SOUND -> config.soundsEnabled;
            case VISUAL -> config.visualsEnabled;
            // The category counts as enabled if either flag is set; the events in this package
            // then check their own flag in canExecute, so chat events stay off when only subtitles
            // are on.
            case PSYCHOLOGICAL -> config.messagesEnabled || config.subtitlesEnabled;
        };
    }

    private void scheduleNextEvent() {
        int min = escalation.getMinEventInterval();
        int max = escalation.getMaxEventInterval();
        // Example with min 400 and max 1200: 400 + nextInt(800) gives 400..1199, so max itself is
        // never reached. If max is at or below min, the bound becomes 1 and the delay is exactly
        // min.
        ticksUntilNextEvent = min + random.nextInt(Math.max(1, max - min));
    }

    /**
     * Skips the cooldown, category and canExecute checks and records no cooldown; an unknown id
     * does nothing. It does not check client.field_1724 for null, unlike tick.
     */
    public void triggerEvent(String id, class_310 client) {
        for (HorrorEvent event : events) {
            if (event.getId().equals(id)) {
                event.execute(client, client.field_1724);
                return;
            }
        }
    }

    public List<HorrorEvent> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public HorrorRenderer getRenderer() {
        return renderer;
    }
}
