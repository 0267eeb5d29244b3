/*
 * Registers a short flicker effect with the shared renderer. execute looks up the renderer, picks
 * a duration of 30 to 60 ticks and adds an effect. That effect sets a new darkness level on every
 * apply call: either zero or a random value from 0.7 up to just under 1.0.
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
 * Darkness flicker — rapid light/dark oscillation.
 */
public class DarknessFlickerEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "darkness_flicker"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 8; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        // Without a renderer no effect is registered and the call ends quietly.
        if (renderer == null) return;

        // nextInt(31) yields 0 to 30, so the duration runs from 30 to 60 ticks.
        int duration = 30 + random.nextInt(31);
        renderer.addEffect("darkness_flicker", new HorrorRenderer.VisualEffect(duration) {
            // Each effect instance owns its own generator, separate from the one used above to
            // pick the duration.
            private final Random flickerRandom = new Random();

            @Override
            public void apply(HorrorRenderer renderer) {
                // Rapid flicker between light and dark
                renderer.setDarkness(flickerRandom.nextFloat() > 0.5f ? 0.7f + flickerRandom.nextFloat() * 0.3f : 0f);
            }
        });
    }
}
