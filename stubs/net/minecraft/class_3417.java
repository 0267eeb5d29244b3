// Stand-in for the host: Minecraft 1.20.1's sound/SoundEvents (class_3417).
package net.minecraft;

/**
 * The vanilla sounds the mod plays. Their ids are not in the mapping files, so each id is named
 * after its field.
 */
public class class_3417 {
    public static final class_3414 field_14541 = of("field_14541");
    public static final class_6880.class_6883<class_3414> field_14564 = new class_6880.class_6883<>(of("field_14564"));
    public static final class_3414 field_14566 = of("field_14566");
    public static final class_3414 field_14664 = of("field_14664");
    public static final class_3414 field_14696 = of("field_14696");
    public static final class_3414 field_14713 = of("field_14713");
    public static final class_6880.class_6883<class_3414> field_14725 = new class_6880.class_6883<>(of("field_14725"));
    public static final class_3414 field_14766 = of("field_14766");
    public static final class_3414 field_14813 = of("field_14813");
    public static final class_3414 field_14833 = of("field_14833");
    public static final class_3414 field_14861 = of("field_14861");
    public static final class_3414 field_14921 = of("field_14921");
    public static final class_3414 field_14932 = of("field_14932");
    public static final class_3414 field_14958 = of("field_14958");
    public static final class_3414 field_14967 = of("field_14967");
    public static final class_6880.class_6883<class_3414> field_15047 = new class_6880.class_6883<>(of("field_15047"));
    public static final class_3414 field_15053 = of("field_15053");
    public static final class_3414 field_15054 = of("field_15054");
    public static final class_3414 field_15079 = of("field_15079");
    public static final class_3414 field_15080 = of("field_15080");
    public static final class_3414 field_15081 = of("field_15081");
    public static final class_3414 field_15102 = of("field_15102");
    public static final class_3414 field_15115 = of("field_15115");
    public static final class_3414 field_15152 = of("field_15152");
    public static final class_3414 field_15174 = of("field_15174");
    public static final class_3414 field_15175 = of("field_15175");
    public static final class_3414 field_15211 = of("field_15211");
    public static final class_3414 field_24063 = of("field_24063");
    public static final class_3414 field_24065 = of("field_24065");

    /**
     * This only creates the event, while Minecraft's SoundEvents also registers each event in the
     * sound-event registry.
     */
    private static class_3414 of(String field) {
        return class_3414.method_47908(new class_2960("minecraft", field));
    }
}
