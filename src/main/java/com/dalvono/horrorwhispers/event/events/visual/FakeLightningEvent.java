/*
 * Adds a fixed six-tick flash effect with no randomness. On each apply call it works out how many
 * ticks have elapsed and picks one of three alpha levels for the flash, stepping them down over
 * time.
 */
package com.dalvono.horrorwhispers.event.events.visual;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Lightning flash without thunder sound.
 */
public class FakeLightningEvent implements HorrorEvent {

    @Override
    public String getId() { return "fake_lightning"; }

    @Override
    public EventCategory getCategory() { return EventCategory.VISUAL; }

    @Override
    public int getWeight() { return 4; }

    @Override
    public void execute(class_310 client, class_1657 player) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        // Over the six ticks, elapsed ticks 0 and 1 use alpha 200, ticks 2 and 3 use 100, and
        // ticks 4 and 5 use 30.
        renderer.addEffect("fake_lightning", new HorrorRenderer.VisualEffect(6) {
            @Override
            public void apply(HorrorRenderer renderer) {
                // Multiple quick flashes
                int ticksElapsed = totalTicks - remainingTicks;
                // ticksElapsed is totalTicks minus remainingTicks. With 6 total and 5 remaining it
                // is 1, which still falls in the strongest step.
                if (ticksElapsed < 2) {
                    renderer.setFlash(0xFFFFFF, 200);
                } else if (ticksElapsed < 4) {
                    renderer.setFlash(0xFFFFFF, 100);
                } else {
                    renderer.setFlash(0xFFFFFF, 30);
                }
            }
        });
    }
}
