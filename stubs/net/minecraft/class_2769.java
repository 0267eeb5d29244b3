// Stand-in for the host: Minecraft 1.20.1's state/property/Property (class_2769).
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    final T defaultValue;

    public class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
