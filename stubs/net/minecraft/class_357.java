// Stand-in for the host: Minecraft 1.20.1's client/gui/widget/SliderWidget (class_357).
package net.minecraft;

public abstract class class_357 extends class_339 {
    /**
     * 0.0 at the left end, 1.0 at the right.
     */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int handleX = x + (int) (field_22753 * (width - 8));
        context.method_25294(handleX, y, handleX + 8, y + height, 0x80FFFFFF);
    }

    /**
     * The value follows the click's x, as a drag of the handle would.
     */
    @Override
    public void onClick(double mouseX, double mouseY) {
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }
}
