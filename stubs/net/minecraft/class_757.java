// Stand-in for the host: Minecraft 1.20.1's client/render/GameRenderer (class_757).
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_757 {
    /**
     * The player stands still, so the view itself does not bob.
     */
    void method_3186(class_4587 matrices, float tickDelta) {
        Main.inject(class_757.class, "method_3186", "HEAD", null, matrices, tickDelta);
        Main.inject(class_757.class, "method_3186", "RETURN", null, matrices, tickDelta);
    }

    /**
     * A base FOV of 70.
     */
    double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        Main.inject(class_757.class, "method_3196", "HEAD", null, camera, tickDelta, changingFov);
        return Main.inject(class_757.class, "method_3196", "RETURN", 70.0, camera, tickDelta, changingFov);
    }
}
