/*
 * Feeds a fog multiplier, a shake and an FOV modifier into the renderer through a test effect,
 * then checks the fog range, camera tilt and FOV the game ends up with. It also checks that a fog
 * effect under way keeps running down while field_1724 is null.
 */
package com.dalvono.horrorwhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvono.horrorwhispers.render.HorrorRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderMixinsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(Game.QUIET);
    }

    /**
     * Sets the renderer's fog multiplier, shake and FOV modifier for one frame, then plays the
     * frame that shows them.
     */
    private static void frameWith(float fogMultiplier, float shake, float fovModifier) throws Exception {
        HorrorWhispersClient.getRenderer().addEffect("test", new HorrorRenderer.VisualEffect(2) {
            @Override
            public void apply(HorrorRenderer renderer) {
                renderer.setFogMultiplier(fogMultiplier);
                renderer.setScreenShake(shake);
                renderer.setFovModifier(fovModifier);
            }
        });
        // Two ticks are played, so the frame after the one where the effect was applied is drawn
        // and shows its values.
        Game.play("tick 2");
    }

    @Test
    void fogIsPulledInTheCameraTiltsAndTheFovModifierIsAdded() throws Exception {
        frameWith(0.5f, 1f, -10f);
        // A multiplier of 0.5 halves the default range: 172.8 × 0.5 = 86.4 and 192 × 0.5 = 96.
        assertEquals(86.4f, RenderSystem.getShaderFogStart(), 1e-3);
        assertEquals(96f, RenderSystem.getShaderFogEnd(), 1e-3);
        // A shake of 1 gives some tilt, no more than 1.5.
        assertTrue(Game.client.tilt > 0f && Game.client.tilt <= 1.5f, "tilt " + Game.client.tilt);
        // The default 70 plus the -10 modifier gives 60.
        assertEquals(60.0, Game.client.fov, 1e-6);
    }

    @Test
    void fogIsNeverPushedOut() throws Exception {
        frameWith(2f, 0f, 0f);
        // A multiplier of 2 leaves the default 172.8 to 192, so the fog is only ever drawn in,
        // never pushed further out.
        assertEquals(172.8f, RenderSystem.getShaderFogStart(), 1e-3);
        assertEquals(192f, RenderSystem.getShaderFogEnd(), 1e-3);
        assertEquals(0f, Game.client.tilt);
        assertEquals(70.0, Game.client.fov);
    }

    @Test
    void aFogUnderWayRunsDownWhileThePlayerIsAway() throws Exception {
        Game.trigger("fog");
        Game.play("tick 50");
        // Within 50 ticks the fog effect has pulled the fog end below 150.
        assertTrue(RenderSystem.getShaderFogEnd() < 150f);
        class_746 player = Game.client.field_1724;
        Game.client.field_1724 = null;
        // After 200 ticks with field_1724 nulled, the fog end is back at its default of 192.
        Game.play("tick 200");
        Game.client.field_1724 = player;
        assertEquals(192f, RenderSystem.getShaderFogEnd(), 1e-3);
    }
}
