/*
 * Posts a chat line that announces a fake player joining, with a name chosen at random from a
 * fixed list. It is gated on messagesEnabled.
 */
package com.dalvono.horrorwhispers.event.events.psychological;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class FakePlayerJoinEvent implements HorrorEvent {
    private final Random random = new Random();

    /**
     * This list matches FakePlayerLeaveEvent's; the two are separate copies, so a name edited in
     * one is not changed in the other.
     */
    private static final String[] NAMES = {
        "Herobrine",
        "Entity303",
        "Null",
        "_observer",
        "watcher_",
        "it_sees_you",
        "behind_you",
        "unknown"
    };

    @Override
    public String getId() {
        return "fake_join";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.PSYCHOLOGICAL;
    }

    @Override
    public int getWeight() {
        // Weight 3, the same as the leave event, so joins and leaves come up equally often.
        return 3;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        return HorrorWhispersClient.getConfig().messagesEnabled;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        // The name is drawn on its own each time, so a later leave message need not match an
        // earlier join.
        String name = NAMES[random.nextInt(NAMES.length)];
        client.field_1724.method_7353(class_2561.method_43470("§e" + name + " joined the game"), false);
    }
}
