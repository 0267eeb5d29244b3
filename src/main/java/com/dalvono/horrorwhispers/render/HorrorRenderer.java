/*
 * Keeps a map of timed visual effects and turns them into per-frame parameters, which it draws as
 * HUD overlays and which the camera and fog mixins read through the getters. On each HUD render
 * call it resets the parameters, steps every effect and lets each live one write values through
 * the setters. It then draws the vignette, flash, gray, darkness and a fading ghost subtitle in
 * that order. The subtitle has its own countdown, separate from the effect map.
 */
package com.dalvono.horrorwhispers.render;

import com.dalvono.horrorwhispers.HorrorWhispersClient;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * 视觉特效渲染器 - 渲染暗角、屏幕闪烁、鬼影字幕等
 */
public class HorrorRenderer implements HudRenderCallback {

    /**
     * Keyed by id, so adding an effect under an existing id replaces the old one; the concurrent
     * map does not throw if entries are added while tick() iterates.
     */
    private final Map<String, VisualEffect> activeEffects = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private float screenShakeIntensity = 0f;
    private float fogMultiplier = 1f;
    private float fovModifier = 0f;
    private float vignetteIntensity = 0f;
    /**
     * Unlike flashAlpha, the color is not reset by tick(), so it keeps the last value set.
     */
    private int flashColor = 0;
    private int flashAlpha = 0;
    private float desaturationAmount = 0f;
    private float darknessAmount = 0f;
    private String ghostSubtitleText = null;
    private int ghostSubtitleTicks = 0;
    private float ghostSubtitleDirection = 0f;

    public static void register() {
        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        HudRenderCallback.EVENT.register(renderer);
    }

    /**
     * Setters assign rather than accumulate, so when two live effects set the same parameter, the
     * one applied last wins, and ConcurrentHashMap gives no fixed iteration order.
     */
    private void tick() {
        // 重置参数
        screenShakeIntensity = 0f;
        fogMultiplier = 1f;
        fovModifier = 0f;
        vignetteIntensity = 0f;
        flashAlpha = 0;
        desaturationAmount = 0f;
        darknessAmount = 0f;

        // 更新效果
        Iterator<Map.Entry<String, VisualEffect>> it = activeEffects.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, VisualEffect> entry = it.next();
            VisualEffect effect = entry.getValue();
            // The count drops before the expiry check, so an effect made with 3 ticks is applied
            // on two calls (remaining 2 and 1) and removed on the third, while one made with 1
            // tick is never applied.
            effect.tick();
            if (effect.isExpired()) {
                it.remove();
            } else {
                effect.apply(this);
            }
        }

        if (ghostSubtitleTicks > 0) {
            ghostSubtitleTicks--;
            if (ghostSubtitleTicks <= 0) {
                ghostSubtitleText = null;
            }
        }
    }

    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {
        class_310 client = class_310.method_1551();

        // tick() runs before the player and enabled checks, so effects keep counting down even
        // when nothing is drawn; durations are counted in HUD render calls.
        tick();
        if (client.field_1724 == null) return;
        if (!HorrorWhispersClient.getConfig().enabled) return;

        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        // 渲染暗角
        if (vignetteIntensity > 0) {
            drawVignette(drawContext, width, height);
        }

        // 渲染屏幕闪烁
        if (flashAlpha > 0) {
            drawFlash(drawContext, width, height);
        }

        // 渲染去饱和
        if (desaturationAmount > 0) {
            drawDesaturation(drawContext, width, height);
        }

        // 渲染黑暗
        if (darknessAmount > 0) {
            drawDarkness(drawContext, width, height);
        }

        // 渲染鬼影字幕
        if (ghostSubtitleText != null && ghostSubtitleTicks > 0) {
            drawGhostSubtitle(drawContext, client, width, height);
        }
    }

    private void drawVignette(class_332 drawContext, int width, int height) {
        // Alpha peaks at 220 at full intensity and fades linearly inward. For a 1920x1080 window
        // edgeSize is 480, giving 480-row gradients at top and bottom and 240-column ones at the
        // sides, each drawn as one-pixel black strips.
        int alpha = (int)(vignetteIntensity * 220);

        int edgeSize = Math.max(width, height) / 4;

        // 上边
        for (int i = 0; i < edgeSize; i++) {
            int a = (int)(alpha * (1f - (float)i / edgeSize));
            drawContext.method_25294(0, i, width, i + 1, a << 24);
        }
        // 下边
        for (int i = 0; i < edgeSize; i++) {
            int a = (int)(alpha * (1f - (float)i / edgeSize));
            drawContext.method_25294(0, height - i - 1, width, height - i, a << 24);
        }
        // 左边
        for (int i = 0; i < edgeSize / 2; i++) {
            int a = (int)(alpha * (1f - (float)i / (edgeSize / 2)));
            drawContext.method_25294(i, 0, i + 1, height, a << 24);
        }
        // 右边
        for (int i = 0; i < edgeSize / 2; i++) {
            int a = (int)(alpha * (1f - (float)i / (edgeSize / 2)));
            drawContext.method_25294(width - i - 1, 0, width - i, height, a << 24);
        }
    }

    private void drawFlash(class_332 drawContext, int width, int height) {
        // Only the low 24 bits of flashColor are kept, so any alpha it carries is replaced by
        // flashAlpha.
        int color = (flashAlpha << 24) | (flashColor & 0x00FFFFFF);
        drawContext.method_25294(0, 0, width, height, color);
    }

    private void drawDesaturation(class_332 drawContext, int width, int height) {
        // 简单用灰色叠加模拟去饱和
        int alpha = (int)(desaturationAmount * 100);
        int color = alpha << 24 | 0x808080;
        drawContext.method_25294(0, 0, width, height, color);
    }

    private void drawDarkness(class_332 drawContext, int width, int height) {
        int alpha = (int)(darknessAmount * 255);
        int color = alpha << 24;
        drawContext.method_25294(0, 0, width, height, color);
    }

    private void drawGhostSubtitle(class_332 drawContext, class_310 client, int width, int height) {
        if (ghostSubtitleText == null) return;

        int textWidth = client.field_1772.method_1727(ghostSubtitleText);
        int x = width - textWidth - 10;
        int y = height - 40;

        // 半透明黑色背景
        int bgAlpha = (int)(180 * (ghostSubtitleTicks / 60.0f));
        drawContext.method_25294(x - 4, y - 2, x + textWidth + 4, y + 12, bgAlpha << 24);

        // 文字
        int textAlpha = Math.min(255, (int)(255 * (ghostSubtitleTicks / 60.0f)));
        int textColor = textAlpha << 24 | 0xCCCCCC;
        drawContext.method_25303(client.field_1772, ghostSubtitleText, x, y, textColor);

        // 方向指示
        String direction;
        // Directions map by 90-degree sectors: [-45,45) gives ▶, [45,135) ▼, [-135,-45) ▲, and
        // everything else, including 135 and above or below -135, gives ◀; for example, 90 gives
        // ▼.
        if (ghostSubtitleDirection >= -45 && ghostSubtitleDirection < 45) {
            direction = "▶";
        } else if (ghostSubtitleDirection >= 45 && ghostSubtitleDirection < 135) {
            direction = "▼";
        } else if (ghostSubtitleDirection >= -135 && ghostSubtitleDirection < -45) {
            direction = "▲";
        } else {
            direction = "◀";
        }
        drawContext.method_25303(client.field_1772, direction, x - 12, y, textColor);
    }

    // ===== 特效参数设置方法 =====

    public void setScreenShake(float intensity) {
        this.screenShakeIntensity = intensity;
    }

    public void setFogMultiplier(float multiplier) {
        this.fogMultiplier = multiplier;
    }

    public void setFovModifier(float modifier) {
        this.fovModifier = modifier;
    }

    public void setVignetteIntensity(float intensity) {
        this.vignetteIntensity = intensity;
    }

    public void setFlash(int color, int alpha) {
        this.flashColor = color;
        this.flashAlpha = alpha;
    }

    public void setDesaturation(float amount) {
        this.desaturationAmount = amount;
    }

    public void setDarkness(float amount) {
        this.darknessAmount = amount;
    }

    public float getScreenShakeIntensity() {
        return screenShakeIntensity;
    }

    public float getFogMultiplier() {
        return fogMultiplier;
    }

    public float getFovModifier() {
        return fovModifier;
    }

    public void addEffect(String id, VisualEffect effect) {
        activeEffects.put(id, effect);
    }

    public boolean hasEffect(String id) {
        return activeEffects.containsKey(id);
    }

    /**
     * Replaces any subtitle already showing; the text stays at full opacity while 60 or more ticks
     * remain.
     */
    public void showGhostSubtitle(String text, int durationTicks, float direction) {
        this.ghostSubtitleText = text;
        this.ghostSubtitleTicks = durationTicks;
        this.ghostSubtitleDirection = direction;
    }

    // ===== 特效基类 =====

    public static abstract class VisualEffect {
        protected int remainingTicks;
        protected final int totalTicks;

        public VisualEffect(int durationTicks) {
            this.totalTicks = durationTicks;
            this.remainingTicks = durationTicks;
        }

        public void tick() {
            remainingTicks--;
        }

        public boolean isExpired() {
            return remainingTicks <= 0;
        }

        public float getProgress() {
            // Fraction of the duration used up, so 40 total with 10 remaining gives 0.75; it
            // reaches 1 as the effect expires.
            return 1.0f - (float) remainingTicks / totalTicks;
        }

        public abstract void apply(HorrorRenderer renderer);
    }
}
