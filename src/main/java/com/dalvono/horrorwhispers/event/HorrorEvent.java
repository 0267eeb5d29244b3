/*
 * Contract for a single horror effect: getId keys cooldowns and manual triggering, getCategory
 * ties it to a config switch, and getWeight sets its share in random selection. canExecute
 * defaults to true unless an implementation overrides it.
 */
package com.dalvono.horrorwhispers.event;

import net.minecraft.class_1657;
import net.minecraft.class_310;

public interface HorrorEvent {
    String getId();
    EventCategory getCategory();
    int getWeight();
    void execute(class_310 client, class_1657 player);
    default boolean canExecute(class_310 client, class_1657 player) {
        return true;
    }
}
