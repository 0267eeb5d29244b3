// Stand-in for the host: Minecraft 1.20.1's client/toast/ToastManager (class_374).
package net.minecraft;

public class class_374 {
    public void method_1999(class_368 toast) {
        System.out.println("[TOAST] " + class_327.strip(toast.toString()));
    }
}
