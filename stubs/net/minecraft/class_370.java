// Stand-in for the host: Minecraft 1.20.1's client/toast/SystemToast (class_370).
package net.minecraft;

public class class_370 implements class_368 {
    private final class_2561 title;
    private final class_2561 description;

    /**
     * Unlike Minecraft's SystemToast, this drops the type.
     */
    public class_370(class_371 type, class_2561 title, class_2561 description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public String toString() {
        return title.getString() + " | " + description.getString();
    }

    public enum class_371 {
        field_36445
    }
}
