// Stand-in for the host: Minecraft 1.20.1's entity/effect/StatusEffect (class_1291).
package net.minecraft;

public class class_1291 {
    private final String id;

    public class_1291(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
