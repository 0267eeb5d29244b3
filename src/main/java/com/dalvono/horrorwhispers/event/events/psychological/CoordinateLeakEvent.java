/*
 * Posts a chat line to the player that quotes the player's own current coordinates. It is gated on
 * the config's messagesEnabled flag.
 */
package com.dalvono.horrorwhispers.event.events.psychological;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class CoordinateLeakEvent implements HorrorEvent {

    @Override
    public String getId() {
        return "coordinate_leak";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.PSYCHOLOGICAL;
    }

    @Override
    public int getWeight() {
        // Weight 2 is the lowest among the events shown, so this is the rarest pick. For example,
        // against weights 8 and 7 it has 2 chances in 17.
        return 2;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        return HorrorWhispersClient.getConfig().messagesEnabled;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        // Each coordinate is cast to int, which truncates toward zero: -12.7 becomes -12 and 64.9
        // becomes 64.
        client.field_1724.method_7353(class_2561.method_43470(
            "§8<§4???§8> I found you. " +
            (int) player.method_23317() + " " + (int) player.method_23318() + " " + (int) player.method_23321()
        ), false);
    }
}
