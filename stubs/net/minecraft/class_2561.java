// Stand-in for the host: Minecraft 1.20.1's text/Text (class_2561).
package net.minecraft;

public interface class_2561 {
    /**
     * The text as written, § formatting codes included.
     */
    String getString();

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
