/*
 * Adds a fog effect of 100 to 200 ticks. On each apply call it sets the fog multiplier from
 * progress, pulling it down toward 0.15 halfway through and back up to 1.0 at the end.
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
 * Closer or thicker fog effect.
 */
public class FogEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "fog"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 7; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        // nextInt(101) yields 0 to 100, giving a duration of 100 to 200 ticks.
        int duration = 100 + random.nextInt(101);
        renderer.addEffect("fog", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // Reduce visibility with cosine curve
                float fogMult = 0.15f + 0.85f * (float) Math.abs(Math.cos(getProgress() * Math.PI));
                // Taking the absolute cosine keeps the multiplier between 0.15 and 1.0. Progress 0
                // gives 1.0, progress 0.5 gives 0.15 and progress 1 gives 1.0 again, so the effect
                // starts and ends at the unmodified value.
                renderer.setFogMultiplier(fogMult);
            }
        });
    }
}
