/*
 * Adds an effect of 80 to 160 ticks that pulses the vignette intensity between 0.3 and 1.0,
 * recomputed from progress on every apply call.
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
 * Dark vignette overlay on edges of the screen.
 */
public class VignetteEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "vignette"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 9; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        // nextInt(81) gives 0 to 80, so the effect lasts 80 to 160 ticks.
        int duration = 80 + random.nextInt(81);
        renderer.addEffect("vignette", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // Pulsing vignette
                float vignette = 0.3f + 0.7f * (float) Math.abs(Math.sin(getProgress() * Math.PI * 3));
                // The absolute value of sin(progress × 3π) produces three pulses. Progress 0 gives
                // 0.3, progress 1/6 gives the 1.0 peak and progress 1/3 drops back to 0.3.
                renderer.setVignetteIntensity(vignette);
            }
        });
    }
}
