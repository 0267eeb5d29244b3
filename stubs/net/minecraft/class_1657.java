// Stand-in for the host: Minecraft 1.20.1's entity/player/PlayerEntity (class_1657).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    /**
     * Shows the message in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[CHAT] " + class_327.strip(message.getString()));
    }
}
