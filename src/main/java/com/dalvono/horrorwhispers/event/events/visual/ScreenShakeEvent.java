/*
 * Adds a camera-shake effect of 60 to 100 ticks. Its strength is drawn once per event, then scaled
 * down linearly by progress on each apply call.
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
 * Applies a camera shake effect.
 */
public class ScreenShakeEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "screen_shake"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 22; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        int duration = 60 + random.nextInt(41); // 60-100 ticks
        // The strength is fixed at execute time, somewhere from 0.5 up to just under 2.0. The
        // effect captures it, so every tick of one shake uses the same value.
        float intensity = 0.5f + random.nextFloat() * 1.5f;

        renderer.addEffect("screen_shake", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // The decay is linear: a strength of 1.6 becomes 1.2 at progress 0.25 and reaches
                // 0 at progress 1.
                renderer.setScreenShake(intensity * (1f - getProgress())); // Fade out
            }
        });
    }
}
