// Stand-in for the host: the start of Minecraft 1.20.1 with Fabric Loader (net.minecraft.client.main.Main).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1421;
import net.minecraft.class_1480;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;

import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Loads the mod from fabric.mod.json as Fabric does, joins a world, then plays the player's input
 * lines from standard input until their end.
 */
public class Main {
    /**
     * The mod's @Inject handlers by "owner.method@point"; a single-exit method's TAIL is its RETURN.
     */
    private static final Map<String, List<Injection>> injections = new HashMap<>();
    private static class_310 client;
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    private record Injection(Method handler, Object mixin, boolean cancellable, boolean returnsVoid) {
    }

    /**
     * Reads standard input line by line and acts on each line, unlike Minecraft's Main, which
     * parses command-line options and starts the game client.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            handle(line);
        }
    }

    /**
     * Applies the mixins, runs the main then the client entrypoints, and joins a world.
     */
    public static class_310 start() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        JsonObject mod = readJson(loader, "fabric.mod.json");
        client = new class_310();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            applyMixins(loader, config.getAsString());
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) loader.loadClass(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) loader.loadClass(name.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }

        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1724.setPos(0.5, 64, 0.5);
        client.field_1761 = new class_636();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        return client;
    }

    /**
     * Does what one input line says; a line it cannot read gets an error line.
     */
    public static void handle(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(rest); i > 0; i--) {
                        client.tick();
                    }
                }
                case "wait" -> {
                    long end = System.currentTimeMillis() + Long.parseLong(rest);
                    for (long next = System.currentTimeMillis(); next < end; next += 50) {
                        Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                        client.tick();
                    }
                }
                case "chat" -> chat(rest);
                case "click" -> {
                    String[] position = rest.split(" ");
                    if (client.currentScreen != null) {
                        client.currentScreen.mouseClicked(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
                    }
                }
                case "close" -> client.method_1507(null);
                case "attack" -> attack(rest);
                case "hurt" -> client.field_1724.damage(Float.parseFloat(rest));
                case "mine" -> client.field_1761.breakingBlock = switch (rest) {
                    case "on" -> true;
                    case "off" -> false;
                    default -> throw new IllegalArgumentException("mine takes on or off");
                };
                case "light" -> client.field_1687.setLightLevel(Integer.parseInt(rest));
                case "place" -> place(rest.split(" "));
                case "frame" -> System.out.printf(Locale.ROOT, "[FRAME] fog %.2f %.2f fov %.2f tilt %.2f%n",
                        RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd(), client.fov, client.tilt);
                case "screenshot" -> ImageIO.write(client.frame, "png", new File(rest));
                default -> throw new IllegalArgumentException("unknown input");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
            System.out.println("[ERROR] cannot read \"" + line + "\": " + e.getMessage());
        }
    }

    /**
     * A line starting with / runs a client command; anything else is said in chat.
     */
    private static void chat(String text) {
        if (!text.startsWith("/")) {
            client.field_1724.method_7353(class_2561.method_43470("<Player> " + text), false);
            return;
        }
        try {
            dispatcher.execute(text.substring(1), new FabricClientCommandSource());
        } catch (IllegalArgumentException e) {
            client.field_1724.method_7353(class_2561.method_43470("§c" + e.getMessage()), false);
        }
    }

    private static void attack(String kind) {
        class_1309 mob = switch (kind) {
            case "passive" -> new class_1296();
            case "water" -> new class_1480();
            case "ambient" -> new class_1421();
            // A mob of none of those kinds, as a zombie is.
            case "hostile" -> new class_1309();
            default -> throw new IllegalArgumentException("no such mob");
        };
        mob.setPos(client.field_1724.method_23317() + 1, client.field_1724.method_23318(), client.field_1724.method_23321());
        AttackEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.MAIN_HAND, mob,
                new class_3966(mob));
    }

    /**
     * A door is placed as its lower half with the upper half above it.
     */
    private static void place(String[] args) {
        class_2248 block = switch (args[0]) {
            case "door" -> class_2246.OAK_DOOR;
            case "trapdoor" -> class_2246.OAK_TRAPDOOR;
            case "fence_gate" -> class_2246.OAK_FENCE_GATE;
            case "glass" -> class_2246.GLASS;
            case "glass_pane" -> class_2246.GLASS_PANE;
            case "stone" -> class_2246.STONE;
            default -> throw new IllegalArgumentException("no such block");
        };
        class_2338 pos = new class_2338(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        client.field_1687.method_8652(pos, block.method_9564(), 3);
        if (block instanceof class_2323) {
            client.field_1687.method_8652(pos.method_10084(),
                    block.method_9564().method_11657(class_2323.field_10946, class_2756.UPPER), 3);
        }
    }

    /**
     * Reads a mixin config and its refmap, and ties each @Inject handler to its point of the
     * stand-in method that the refmap names.
     */
    private static void applyMixins(ClassLoader loader, String configName) throws Exception {
        JsonObject config = readJson(loader, configName);
        JsonObject refmap = readJson(loader, config.get("refmap").getAsString()).getAsJsonObject("mappings");
        // Only the config's client list is applied, while Mixin on a client also applies the
        // classes in the config's common mixins list.
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = loader.loadClass(config.get("package").getAsString() + "." + name.getAsString());
            JsonObject targets = refmap.getAsJsonObject(mixin.getName().replace('.', '/'));
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null) {
                    continue;
                }
                handler.setAccessible(true);
                // A non-static handler runs on a new instance of the mixin class, whereas under
                // Mixin the handler is merged into the target class and runs on the target object
                // itself.
                Object self = Modifier.isStatic(handler.getModifiers()) ? null : mixin.getDeclaredConstructor().newInstance();
                for (String written : inject.method()) {
                    String target = targets.get(written).getAsString();
                    String owner = target.substring(1, target.indexOf(';')).replace('/', '.');
                    String targetName = target.substring(target.indexOf(';') + 1, target.indexOf('('));
                    String descriptor = target.substring(target.indexOf('('));
                    Method targetMethod = Arrays.stream(loader.loadClass(owner).getDeclaredMethods())
                            .filter(m -> m.getName().equals(targetName) && Type.getMethodDescriptor(m).equals(descriptor))
                            .findFirst().orElseThrow(() -> new IllegalStateException("No target " + target + " for " + mixin));
                    for (At at : inject.at()) {
                        String point = at.value().equals("TAIL") ? "RETURN" : at.value();
                        injections.computeIfAbsent(owner + "." + targetName + "@" + point, key -> new ArrayList<>())
                                .add(new Injection(handler, self, inject.cancellable(), targetMethod.getReturnType() == void.class));
                    }
                }
            }
        }
    }

    /**
     * Calls the handlers injected at this point of a stand-in method, and returns what the method
     * returns then.
     */
    @SuppressWarnings("unchecked")
    public static <R> R inject(Class<?> owner, String method, String point, R returnValue, Object... args) {
        // Cancellation is never checked in this loop, so a cancelled handler does not end the
        // method or skip the later handlers at that point, as it would under Mixin.
        for (Injection injection : injections.getOrDefault(owner.getName() + "." + method + "@" + point, List.of())) {
            CallbackInfo info = injection.returnsVoid()
                    ? new CallbackInfo(method, injection.cancellable())
                    : new CallbackInfoReturnable<>(method, injection.cancellable(), returnValue);
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            handlerArgs[args.length] = info;
            try {
                injection.handler().invoke(injection.mixin(), handlerArgs);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An exception thrown by a handler comes out wrapped in IllegalStateException,
                // whereas Mixin lets it pass unchanged.
                throw new IllegalStateException(e.getCause());
            }
            if (info instanceof CallbackInfoReturnable<?> returnable) {
                returnValue = (R) returnable.getReturnValue();
            }
        }
        return returnValue;
    }

    private static JsonObject readJson(ClassLoader loader, String name) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
