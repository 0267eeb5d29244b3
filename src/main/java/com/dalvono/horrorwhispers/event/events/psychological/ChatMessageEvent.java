/*
 * Posts one random line from a fixed list to the player's chat through client.field_1724. It is
 * picked only while the config's messagesEnabled flag is on, which is read afresh on each check.
 */
package com.dalvono.horrorwhispers.event.events.psychological;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ChatMessageEvent implements HorrorEvent {
    private final Random random = new Random();

    /**
     * Each line is equally likely; adding entries needs no other change, because the index is
     * bounded by MESSAGES.length.
     */
    private static final String[] MESSAGES = {
        "Look behind you",
        "He's watching",
        "You're not alone",
        "Run",
        "Behind you...",
        "Can you hear it?",
        "Don't turn around",
        "It's getting closer",
        "Help me",
        "I can see you",
        "The darkness is alive",
        "Something is wrong",
        "Did you hear that?",
        "It knows your name",
        "You shouldn't be here",
        "They're coming",
        "Don't look up",
        "It's too late",
        "Do you feel it?",
        "There's something behind the wall"
    };

    @Override
    public String getId() {
        return "chat_message";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.PSYCHOLOGICAL;
    }

    @Override
    public int getWeight() {
        // Weight 8 is the highest among the events shown here, so it wins most often when they
        // compete.
        return 8;
    }

    @Override
    public boolean canExecute(class_310 client, class_1657 player) {
        return HorrorWhispersClient.getConfig().messagesEnabled;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        String message = MESSAGES[random.nextInt(MESSAGES.length)];
        // The text gets a formatting-code prefix. The message goes to client.field_1724, not the
        // player argument; through the manager both are the same object.
        client.field_1724.method_7353(class_2561.method_43470("§8§o" + message), false);
    }
}
