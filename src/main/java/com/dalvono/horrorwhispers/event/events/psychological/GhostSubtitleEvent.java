/*
 * Shows a fake subtitle through the renderer that HorrorWhispersClient.getRenderer returns. Its
 * text, direction and duration are each chosen at random. It is the one event here gated on
 * subtitlesEnabled rather than messagesEnabled.
 */
package com.dalvono.horrorwhispers.event.events.psychological;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_310;

public class GhostSubtitleEvent implements HorrorEvent {
    private final Random random = new Random();

    private static final String[] SUBTITLES = {
        "[Whisper]",
        "[Footsteps behind you]",
        "[Breathing]",
        "[???]",
        "[Something watching]",
        "[Scratching]",
        "[Crying]",
        "[Growling]"
    };

    @Override
    public String getId() {
        return "ghost_subtitle";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.PSYCHOLOGICAL;
    }

    @Override
    public int getWeight() {
        return 7;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        // Lets this event run when only subtitles are enabled, which the manager's PSYCHOLOGICAL
        // check allows.
        return HorrorWhispersClient.getConfig().subtitlesEnabled;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        String text = SUBTITLES[random.nextInt(SUBTITLES.length)];
        // nextFloat is in [0, 1), so the direction covers -180 up to but not including 180; for
        // example, 0.75 gives 90.
        float direction = (random.nextFloat() * 360f - 180f);
        // nextInt(41) returns 0..40, so the duration is 40 to 80 inclusive.
        int duration = 40 + random.nextInt(41);
        // The renderer is fetched from HorrorWhispersClient, not from the manager's getRenderer.
        HorrorWhispersClient.getRenderer().showGhostSubtitle(text, duration, direction);
    }
}
