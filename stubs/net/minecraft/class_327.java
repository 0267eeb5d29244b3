// Stand-in for the host: Minecraft 1.20.1's client/font/TextRenderer (class_327).
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * Text in the JDK's default font; § formatting codes are not printed and have no width.
 */
public class class_327 {
    final Font font = new Font(Font.DIALOG, Font.PLAIN, 9);
    private final FontMetrics metrics =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_1727(String text) {
        return metrics.stringWidth(strip(text));
    }

    public static String strip(String text) {
        return text.replaceAll("§.", "");
    }
}
