// Stand-in for the host: Minecraft 1.20.1's client/render/BackgroundRenderer (class_758).
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.main.Main;

public class class_758 {
    /**
     * Sets the terrain fog from the view distance, as Minecraft does.
     */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog,
            float tickDelta) {
        Object[] args = {camera, fogType, viewDistance, thickFog, tickDelta};
        Main.inject(class_758.class, "method_3211", "HEAD", null, args);
        RenderSystem.setShaderFogStart(viewDistance - Math.max(4f, Math.min(64f, viewDistance / 10f)));
        RenderSystem.setShaderFogEnd(viewDistance);
        Main.inject(class_758.class, "method_3211", "RETURN", null, args);
    }

    public enum class_4596 {
        FOG_SKY,
        FOG_TERRAIN
    }
}
