// Stand-in for the host: Minecraft 1.20.1's text/MutableText (class_5250).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    public class_5250(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }
}
