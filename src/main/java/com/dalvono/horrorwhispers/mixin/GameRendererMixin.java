/*
 * Applies two camera effects driven by the HUD renderer's current state: a random rotation jitter
 * added to the matrices before view bobbing, and an offset added to the returned field of view.
 * Each does nothing when there is no renderer or when its value is at the zero that tick() resets
 * it to.
 */
package com.dalvono.horrorwhispers.mixin;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.Random;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 游戏渲染 Mixin - 控制屏幕震动、FOV 等
 */
@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "bobView", at = @At("HEAD"))
    private void horrorWhispers_bobView(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        float shake = renderer.getScreenShakeIntensity();
        if (shake > 0) {
            // 添加随机屏幕震动
            Random random = new Random();
            // Each angle is uniform in [-shake, shake) degrees, so with shake 2 both rotations
            // fall between -2 and 2, and they are drawn anew on every call.
            float rx = (random.nextFloat() - 0.5f) * 2f * shake;
            float rz = (random.nextFloat() - 0.5f) * 2f * shake;
            matrices.method_22907(class_7833.field_40714.rotationDegrees(rx));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(rz));
        }
    }

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void horrorWhispers_getFov(class_4184 camera, float tickDelta, boolean changingFov,
                                         CallbackInfoReturnable<Double> cir) {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null) return;

        float mod = renderer.getFovModifier();
        // The offset is added to whatever the original method returned, so 70.0 with a modifier of
        // -10 becomes 60.0.
        if (mod != 0f) {
            cir.setReturnValue(cir.getReturnValue() + mod);
        }
    }
}
