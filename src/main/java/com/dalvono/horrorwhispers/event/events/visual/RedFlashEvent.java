/*
 * Adds a brief effect of 4 to 8 ticks that sets a flash with colour value 0xFF0000. The flash
 * alpha fades linearly from 200 toward 0 as progress advances.
 */
package com.dalvono.horrorwhispers.event.events.visual;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Brief red screen flash.
 */
public class RedFlashEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "red_flash"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 6; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        int duration = 4 + random.nextInt(5); // 4-8 ticks
        renderer.addEffect("red_flash", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // The cast truncates the alpha. Progress 0 gives 200, progress 0.5 gives 100, and
                // the value approaches 0 near the end.
                int alpha = (int) (200 * (1f - getProgress()));
                renderer.setFlash(0xFF0000, alpha);
            }
        });
    }
}
