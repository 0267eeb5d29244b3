/*
 * Checks what start-up does. The sound registry must hold twelve horrorwhispers sound ids, and the
 * event manager must list 34 events. An FOV modifier set through a renderer effect must also reach
 * the game's camera.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    @Test
    void theStartRunsBothEntrypointsRegistersTheSoundsAndAppliesTheMixins() throws Exception {
        for (String name : List.of("whisper1", "whisper2", "whisper3", "breathing_light", "breathing_heavy",
                "heartbeat_slow", "heartbeat_fast", "scream1", "scream2", "scratching", "static_noise", "music_box")) {
            class_2960 id = new class_2960("horrorwhispers", name);
            // Looking up each id in the registry returns a sound whose own id equals the key.
            assertEquals(id, class_7923.field_41172.get(id).getId());
        }
        assertEquals(34, HorrorWhispersClient.getEventManager().getEvents().size());

        // An anonymous effect under the key "test" sets a +5 FOV modifier each time it is applied.
        HorrorWhispersClient.getRenderer().addEffect("test", new HorrorRenderer.VisualEffect(2) {
            @Override
            public void apply(HorrorRenderer renderer) {
                renderer.setFovModifier(5f);
            }
        });
        // The HUD applies the effect after the frame's FOV is taken, so it shows a frame later.
        Game.play("tick 2");
        // The default FOV of 70 plus the effect's 5 gives 75.
        assertEquals(75.0, Game.client.fov, 1e-6);
    }
}
