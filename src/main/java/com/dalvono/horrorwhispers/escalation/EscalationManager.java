/*
 * Counts played ticks starting from the value stored in the config. From that count it derives the
 * phase, nightmare progress and event spacing, scaled by escalationSpeed and intensity, and it
 * writes the count back to the config periodically.
 */
package com.dalvono.horrorwhispers.escalation;

import com.dalvono.horrorwhispers.config.HorrorConfig;

public class EscalationManager {

    private final HorrorConfig config;
    private long ticksPlayed;

    private static final long NIGHTMARE_THRESHOLD = 36000L; // 30 minutes

    public EscalationManager(HorrorConfig config) {
        this.config = config;
        this.ticksPlayed = config.playedTicks;
    }

    public void tick() {
        ticksPlayed++;
        // Saving every 600 ticks means up to 599 ticks can be lost if the game stops between
        // saves.
        if (ticksPlayed % 600 == 0) {
            config.playedTicks = ticksPlayed;
            config.save();
        }
    }

    public int getPhase() {
        // Speed moves the threshold in effect: at 2.0 the phase turns after 18000 counted ticks.
        long adjustedTicks = (long) (ticksPlayed * config.escalationSpeed);
        return adjustedTicks >= NIGHTMARE_THRESHOLD ? 2 : 1;
    }

    public boolean isNightmare() {
        return getPhase() == 2;
    }

    public String getPhaseName() {
        return isNightmare() ? "NIGHTMARE" : "TERROR";
    }

    public long getTicksPlayed() {
        return ticksPlayed;
    }

    public String getFormattedTime() {
        long totalSeconds = ticksPlayed / 20;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%dm %ds", minutes, seconds);
    }

    public int getMinEventInterval() {
        int base = isNightmare() ? 200 : 400;
        // Intensity 7 gives scale 1.4, so the TERROR minimum is 400/1.4 = 285 ticks; the 0.2 floor
        // limits the stretch to five times the base at intensity 1 or lower.
        float intensityScale = Math.max(0.2f, config.intensity / 5.0f);
        return Math.max(20, (int)(base / intensityScale));
    }

    public int getMaxEventInterval() {
        int base = isNightmare() ? 800 : 1600;
        float intensityScale = Math.max(0.2f, config.intensity / 5.0f);
        return Math.max(60, (int)(base / intensityScale));
    }

    public float getNightmareProgress() {
        long adjustedTicks = (long) (ticksPlayed * config.escalationSpeed);
        return Math.min(1.0f, adjustedTicks / (float) NIGHTMARE_THRESHOLD);
    }

    public void reset() {
        ticksPlayed = 0;
        config.playedTicks = 0;
        config.save();
    }
}
