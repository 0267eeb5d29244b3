/*
 * Shows a toast titled like an advancement, with a random line from a fixed list as its text. It
 * is gated on messagesEnabled rather than a separate toast setting.
 */
package com.dalvono.horrorwhispers.event.events.psychological;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;

public class FakeAchievementEvent implements HorrorEvent {
    private final Random random = new Random();

    /**
     * Any entry may be added here; the pick is bounded by the array length, so all entries are
     * equally likely.
     */
    private static final String[] ADVANCEMENTS = {
        "Someone is watching you",
        "You are not safe",
        "It found you",
        "No way out",
        "Point of no return"
    };

    @Override
    public String getId() {
        return "fake_achievement";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.PSYCHOLOGICAL;
    }

    @Override
    public int getWeight() {
        return 3;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        // Shares the messagesEnabled switch with the chat events, so turning chat messages off
        // also stops these toasts.
        return HorrorWhispersClient.getConfig().messagesEnabled;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        String message = ADVANCEMENTS[random.nextInt(ADVANCEMENTS.length)];
        // Builds a class_370 of type class_370.class_371.field_36445, with the fixed title and the
        // chosen line. It is passed to client.method_1566().method_1999 instead of going through
        // chat.
        client.method_1566().method_1999(new class_370(
            class_370.class_371.field_36445,
            class_2561.method_43470("§4Advancement Made!"),
            class_2561.method_43470(message)
        ));
    }
}
