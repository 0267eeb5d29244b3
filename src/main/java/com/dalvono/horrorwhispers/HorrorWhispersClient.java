/*
 * Client entry point that builds the config, escalation, event and render objects once, registers
 * commands and rendering, and hooks two Fabric events. An attack callback and an end-of-tick
 * handler each roll small chances to apply an effect, start a fading screen shake and play sounds
 * near field_1724. The tick handler also drives EscalationManager and HorrorEventManager while the
 * config is enabled, and opens any screen queued through openScreen. All this state sits in static
 * fields that the getters expose, so they hold null until onInitializeClient has run.
 */
package com.dalvono.horrorwhispers;

import com.dalvono.horrorwhispers.command.HorrorCommands;
import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;
import com.dalvono.horrorwhispers.event.HorrorEventManager;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1421;
import net.minecraft.class_1480;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;

public class HorrorWhispersClient implements ClientModInitializer {

    private static HorrorConfig config;
    private static EscalationManager escalationManager;
    private static HorrorEventManager eventManager;
    private static HorrorRenderer renderer;
    /**
     * Set by openScreen; the next end-of-tick opens it and clears it, so only the last screen
     * queued before a tick is shown.
     */
    private static class_437 screenToOpen = null;
    private static final Random random = new Random();
    /**
     * Health seen on the previous tick, or -1 when there is no earlier reading (at start and
     * whenever field_1724 is null), so the first reading is taken as a baseline rather than as
     * damage.
     */
    private static float lastPlayerHealth = -1;
    /**
     * Both cooldowns only count down while enabled and field_1724 is present, so they pause
     * otherwise.
     */
    private static int darkEnvironmentCheckCooldown = 0;
    private static int miningCheckCooldown = 0;

    @Override
    public void onInitializeClient() {
        config = HorrorConfig.load();
        escalationManager = new EscalationManager(config);
        renderer = new HorrorRenderer();
        eventManager = new HorrorEventManager(config, escalationManager, renderer);

        HorrorCommands.register();
        HorrorRenderer.register();

        // Punish melee attacks on passive, water and golem mobs (5% chance)
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only acts when world.method_8608() holds, the attacker is the client's own
            // field_1724 and the mod is enabled; every other attack goes straight to the return.
            if (world.method_8608() && player == class_310.method_1551().field_1724 && config.enabled) {
                if (entity instanceof class_1296 ||
                    entity instanceof class_1480 ||
                    entity instanceof class_1421) {
                    if (random.nextFloat() < 0.05f) {
                        player.method_6092(new class_1293(class_1294.field_5919, 80, 0, false, false, true));
                        if (renderer != null) {
                            renderer.addEffect("passive_mob_punish_shake", new HorrorRenderer.VisualEffect(40) {
                                @Override
                                public void apply(HorrorRenderer r) {
                                    // Shake strength falls linearly as getProgress() rises: 2.0 at
                                    // progress 0, 1.0 at 0.5 and 0 at 1.
                                    float intensity = 2.0f * (1.0f - getProgress());
                                    r.setScreenShake(intensity);
                                }
                            });
                        }
                        world.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14713, class_3419.field_15248, 0.9f, 0.3f, false);
                    }
                }
            }
            // The same result is returned whether or not the 5% roll fired, so the punishment
            // never changes how the attack itself is handled.
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Opening here keeps the screen change on the client tick rather than inside whatever
            // called openScreen, such as a command.
            if (screenToOpen != null) {
                client.method_1507(screenToOpen);
                screenToOpen = null;
            }
            if (client.field_1724 != null) {
                float currentHealth = client.field_1724.method_6032();
                // Any drop from the previous tick counts as damage, however small; the -1 sentinel
                // skips the comparison on the first tick after field_1724 appears.
                if (lastPlayerHealth != -1.0f && currentHealth < lastPlayerHealth) {
                    if (config.enabled) {
                        // 5% per tick in which health fell, with the same effect, shake and sound
                        // as the attack punishment.
                        if (random.nextFloat() < 0.05f) {
                            client.field_1724.method_6092(new class_1293(class_1294.field_5919, 80, 0, false, false, true));
                            if (renderer != null) {
                                renderer.addEffect("damage_punish_shake", new HorrorRenderer.VisualEffect(40) {
                                    @Override
                                    public void apply(HorrorRenderer r) {
                                        float intensity = 2.0f * (1.0f - getProgress());
                                        r.setScreenShake(intensity);
                                    }
                                });
                            }
                            client.field_1687.method_8486(client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), class_3417.field_14713, class_3419.field_15248, 0.9f, 0.3f, false);
                        }
                    }
                }
                // Updated even when the mod is disabled, so enabling it later does not compare
                // against a stale value.
                lastPlayerHealth = currentHealth;
                if (config.enabled) {
                    // Escalation and events advance only here, so ticks without field_1724 or with
                    // the mod off add nothing to played time.
                    escalationManager.tick();
                    eventManager.tick(client);
                    if (darkEnvironmentCheckCooldown > 0) {
                        darkEnvironmentCheckCooldown--;
                    } else {
                        // Resetting to 60 spaces checks 61 ticks apart: 60 ticks of countdown,
                        // then the check on the tick it sits at 0; the initial 0 makes the first
                        // check immediate.
                        darkEnvironmentCheckCooldown = 60;
                        class_2338 playerPos = client.field_1724.method_24515();
                        int lightLevel = client.field_1687.method_22339(playerPos);
                        // Needs a light reading of 4 or less at the block position and then a 10%
                        // roll.
                        if (lightLevel <= 4 && random.nextFloat() < 0.1f) {
                            // Places the sound 6 to 14 blocks away horizontally at a random angle
                            // and up to 2 blocks above or below; angle 0 with radius 10 puts it 10
                            // blocks along +x at the same z.
                            double radius = 6.0 + random.nextDouble() * 8.0;
                            double angle = random.nextDouble() * Math.PI * 2.0;
                            double x = client.field_1724.method_23317() + Math.cos(angle) * radius;
                            double y = client.field_1724.method_23318() + (random.nextDouble() - 0.5) * 4.0;
                            double z = client.field_1724.method_23321() + Math.sin(angle) * radius;
                            // Three equally likely choices, each with a pitch window 0.15 wide:
                            // from 0.95, 0.85 or 0.90 upward, all at volume 0.9.
                            int soundType = random.nextInt(3);
                            class_3414 scaryScream;
                            float pitch;
                            if (soundType == 0) {
                                scaryScream = class_3417.field_14958;
                                pitch = 0.95f + random.nextFloat() * 0.15f;
                            } else if (soundType == 1) {
                                scaryScream = class_3417.field_14813;
                                pitch = 0.85f + random.nextFloat() * 0.15f;
                            } else {
                                scaryScream = class_3417.field_15054;
                                pitch = 0.9f + random.nextFloat() * 0.15f;
                            }
                            client.field_1687.method_8486(x, y, z, scaryScream, class_3419.field_15256, 0.9f, pitch, false);
                        }
                    }
                    if (miningCheckCooldown > 0) {
                        miningCheckCooldown--;
                    } else {
                        // Same 61-tick spacing as the darkness check but on its own counter, so
                        // the two rolls stay independent.
                        miningCheckCooldown = 60;
                        // Rolls only while field_1761 exists and its method_2923() is true; the 5%
                        // chance and 5 to 11 block radius otherwise mirror the darkness sound.
                        if (client.field_1761 != null && client.field_1761.method_2923()) {
                            if (random.nextFloat() < 0.05f) {
                                double radius = 5.0 + random.nextDouble() * 6.0;
                                double angle = random.nextDouble() * Math.PI * 2.0;
                                double x = client.field_1724.method_23317() + Math.cos(angle) * radius;
                                double y = client.field_1724.method_23318() + (random.nextDouble() - 0.5) * 4.0;
                                double z = client.field_1724.method_23321() + Math.sin(angle) * radius;
                                int soundType = random.nextInt(3);
                                class_3414 scaryScream;
                                float pitch;
                                if (soundType == 0) {
                                    scaryScream = class_3417.field_14958;
                                    pitch = 0.95f + random.nextFloat() * 0.15f;
                                } else if (soundType == 1) {
                                    scaryScream = class_3417.field_14813;
                                    pitch = 0.85f + random.nextFloat() * 0.15f;
                                } else {
                                    scaryScream = class_3417.field_15054;
                                    pitch = 0.9f + random.nextFloat() * 0.15f;
                                }
                                client.field_1687.method_8486(x, y, z, scaryScream, class_3419.field_15256, 0.9f, pitch, false);
                            }
                        }
                    }
                }
            } else {
                lastPlayerHealth = -1.0f;
            }
        });

        HorrorWhispers.LOGGER.info("Horror Whispers client initialized. Good luck.");
    }

    /**
     * Only records the screen; a second call before the next tick replaces the first.
     */
    public static void openScreen(class_437 screen) {
        screenToOpen = screen;
    }

    public static HorrorConfig getConfig() { return config; }
    public static EscalationManager getEscalationManager() { return escalationManager; }
    public static HorrorEventManager getEventManager() { return eventManager; }
    public static HorrorRenderer getRenderer() { return renderer; }
}
