/*
 * Adds a colour-draining effect lasting 200 to 400 ticks. Its strength rises and falls along half
 * a sine wave and is recomputed from the effect's progress on every apply call.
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
 * Desaturation filter — color drains.
 */
public class DesaturationEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "desaturation"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 5; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        // nextInt(201) gives 0 to 200, so the effect lasts 200 to 400 ticks.
        int duration = 200 + random.nextInt(201);
        renderer.addEffect("desaturation", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // This is half a sine period: progress 0 gives 0, progress 0.5 gives the 0.8 peak
                // and progress 1 returns to 0, so the drain fades in and out without a jump.
                float desat = 0.8f * (float) Math.sin(getProgress() * Math.PI);
                renderer.setDesaturation(desat);
            }
        });
    }
}
