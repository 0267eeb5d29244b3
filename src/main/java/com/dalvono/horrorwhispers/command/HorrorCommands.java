/*
 * Registers two client commands, horrorwhispers and hw, that behave identically: each sends a
 * feedback line, with §a as its formatting code, and queues the settings screen through
 * HorrorWhispersClient.openScreen, which opens it at the end of the next client tick.
 */
package com.dalvono.horrorwhispers.command;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.gui.HorrorWhispersScreen;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

public class HorrorCommands {

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("horrorwhispers")
                .executes(context -> {
                    context.getSource().sendFeedback(class_2561.method_43470("§a[Horror Whispers] Opening settings panel..."));
                    HorrorWhispersClient.openScreen(new HorrorWhispersScreen());
                    // Returning 1 reports one successful execution to the dispatcher.
                    return 1;
                }));

            dispatcher.register(ClientCommandManager.literal("hw")
                .executes(context -> {
                    context.getSource().sendFeedback(class_2561.method_43470("§a[Horror Whispers] Opening settings panel..."));
                    HorrorWhispersClient.openScreen(new HorrorWhispersScreen());
                    return 1;
                }));
        });
    }
}
