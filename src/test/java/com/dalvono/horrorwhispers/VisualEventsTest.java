/*
 * Fires each visual event in turn and ticks the client for 401 ticks. It checks that at least one
 * frame looked different and that the frame after the last tick is plain again. A frame counts as
 * changed when a sampled pixel is not sky, or when fog end, FOV or tilt leave their plain values.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VisualEventsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    /**
     * Whether the last frame differs from a plain one: the overlay at the centre or a corner, the
     * fog, the FOV or the camera tilt.
     */
    private static boolean changed() {
        // (320, 180) is the centre of the 640x360 frame. 192 is the fog distance that class_310's
        // render passes each frame.
        return Game.pixel(320, 180) != Game.SKY || Game.pixel(2, 2) != Game.SKY
                || RenderSystem.getShaderFogEnd() != 192f || Game.client.fov != 70.0 || Game.client.tilt != 0f;
    }

    @Test
    void eachVisualEventChangesTheFrameAndWearsOff() throws Exception {
        for (String id : List.of("screen_shake", "fog", "vignette", "desaturation", "red_flash", "fov_distortion",
                "darkness_flicker", "fake_lightning")) {
            Game.trigger(id);
            boolean changed = false;
            for (int tick = 0; tick < 401; tick++) {
                Game.play("tick 1");
                // Changes are ORed over every tick, so a short effect still counts. Requiring a
                // plain frame afterwards also keeps a leftover effect from passing the next
                // event's check.
                changed |= changed();
            }
            assertTrue(changed, id);
            assertEquals(false, changed(), id);
        }
    }
}
