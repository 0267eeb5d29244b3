// Stand-in for the host: Minecraft 1.20.1's client/MinecraftClient (class_310).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.joml.AxisAngle4f;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;
    /**
     * The last frame: its picture, FOV and camera tilt in degrees; its fog stays in RenderSystem.
     */
    public final BufferedImage frame = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
    private final class_1041 window = new class_1041(frame.getWidth(), frame.getHeight());
    private final class_374 toastManager = new class_374();
    private final class_757 gameRenderer = new class_757();
    private final class_4184 camera = new class_4184();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public double fov;
    public float tilt;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public boolean method_1493() {
        return currentScreen != null && currentScreen.method_25421();
    }

    public void method_1507(class_437 screen) {
        if (currentScreen != null) {
            System.out.println("[SCREEN] closed " + currentScreen.getTitle().getString());
        }
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
            System.out.println("[SCREEN] opened " + screen.getTitle().getString());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_374 method_1566() {
        return toastManager;
    }

    /**
     * A task from the client thread runs at once; one from another thread at the next tick.
     */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /**
     * One game tick: the queued tasks, END_CLIENT_TICK, then a frame.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        render();
    }

    private void render() {
        class_758.method_3211(camera, class_758.class_4596.FOG_TERRAIN, 192f, false, 1f);
        class_4587 matrices = new class_4587();
        gameRenderer.method_3186(matrices, 1f);
        fov = gameRenderer.method_3196(camera, 1f, true);
        tilt = (float) Math.toDegrees(matrices.peek().getRotation(new AxisAngle4f()).angle);

        class_332 context = new class_332(frame);
        // The world itself is not drawn: a plain sky stands behind the HUD.
        context.method_25294(0, 0, frame.getWidth(), frame.getHeight(), 0xFF78A7FF);
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1f);
        if (currentScreen != null) {
            currentScreen.method_25394(context, 0, 0, 1f);
        }
    }
}
