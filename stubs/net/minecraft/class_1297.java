// Stand-in for the host: Minecraft 1.20.1's entity/Entity (class_1297).
package net.minecraft;

public abstract class class_1297 {
    private double x;
    private double y;
    private double z;
    /**
     * Facing +Z.
     */
    private final class_243 look = new class_243(0, 0, 1);

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /**
     * Always +Z here; Minecraft derives it from pitch and yaw.
     */
    public class_243 method_5720() {
        return look;
    }
}
