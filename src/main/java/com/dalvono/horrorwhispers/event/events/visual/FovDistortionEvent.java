/*
 * Adds an effect of 60 to 120 ticks that sends the renderer an oscillating FOV modifier on every
 * apply call. The modifier's amplitude shrinks linearly to zero as progress advances.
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
 * Brief FOV change that creeps you out.
 */
public class FovDistortionEvent implements HorrorEvent {

    private final Random random = new Random();

    @Override
    public String getId() { return "fov_distortion"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 7; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        // nextInt(61) gives 0 to 60, so the effect lasts 60 to 120 ticks.
        int duration = 60 + random.nextInt(61);
        renderer.addEffect("fov_distortion", new HorrorRenderer.VisualEffect(duration) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // Wobble FOV with sine wave
                float wobble = (float) Math.sin(getProgress() * Math.PI * 4) * 3.0f * (1f - getProgress());
                // The sine term completes two full cycles over progress 0 to 1, and the (1 -
                // progress) factor damps it. At progress 0.125 the value is 3 × 0.875 = 2.625; at
                // progress 1 it is 0.
                renderer.setFovModifier(wobble);
            }
        });
    }
}
