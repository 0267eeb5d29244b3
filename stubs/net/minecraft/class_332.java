// Stand-in for the host: Minecraft 1.20.1's client/gui/DrawContext (class_332).
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Paints onto an image the size of the scaled window, blending by alpha.
 */
public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * As in Minecraft, a colour with almost no alpha is drawn opaque. Returns the x after the
     * text.
     */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        String shown = class_327.strip(text);
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2, true));
        graphics.drawString(shown, x + 1, y + 8);
        graphics.setColor(new Color(color, true));
        graphics.drawString(shown, x, y + 7);
        return x + textRenderer.method_1727(text) + 1;
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }
}
