/*
 * Scales the shader fog distances after the method named applyFog has set them, using the fog
 * multiplier from the HUD renderer's latest render call; multipliers of 1 or more leave fog
 * unchanged.
 */
package com.dalvono.horrorwhispers.mixin;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.render.HorrorRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 背景渲染 Mixin - 控制雾效覆盖
 */
@Mixin(class_758.class)
public class BackgroundRendererMixin {

    @Inject(method = "applyFog", at = @At("TAIL"))
    private static void horrorWhispers_applyFog(class_4184 camera, class_758.class_4596 fogType,
                                                   float viewDistance, boolean thickFog,
                                                   float tickDelta, CallbackInfo ci) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        float fogMul = renderer.getFogMultiplier();
        // Both ends are scaled by the same factor, so 0.5 turns a fog range of 20 to 100 into 10
        // to 50, pulling the fog closer.
        if (fogMul < 1.0f) {
            RenderSystem.setShaderFogStart(RenderSystem.getShaderFogStart() * fogMul);
            RenderSystem.setShaderFogEnd(RenderSystem.getShaderFogEnd() * fogMul);
        }
    }
}
