// Stand-in for the host: Minecraft 1.20.1's com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

/**
 * The shader fog range, in blocks from the camera.
 */
public class RenderSystem {
    private static float shaderFogStart = 0f;
    private static float shaderFogEnd = 1f;

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }
}
