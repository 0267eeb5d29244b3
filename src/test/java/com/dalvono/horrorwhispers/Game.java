package com.dalvono.horrorwhispers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * The mod started by the stand-in host's start, as a player starts it, and what the host prints
 * while a test plays. Each test class runs in a JVM of its own and starts the game once.
 */
public final class Game {
    public static final Path CONFIG = Path.of("config", "horrorwhispers.json");
    /**
     * Enabled, with every event category off, so that only what a test does happens.
     */
    public static final String QUIET = "{\"soundsEnabled\": false, \"visualsEnabled\": false, "
            + "\"messagesEnabled\": false, \"subtitlesEnabled\": false}";
    public static final int SKY = 0xFF78A7FF;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    public static class_310 client;

    /**
     * Writes the config file (none if null), then starts the game.
     */
    public static void start(String configJson) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (configJson != null) {
            Files.writeString(CONFIG, configJson);
        }
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        client = Main.start();
    }

    /**
     * Plays the input lines; returns what was printed since the last call.
     */
    public static List<String> play(String... lines) throws InterruptedException {
        for (String line : lines) {
            Main.handle(line);
        }
        List<String> out = printed.toString(StandardCharsets.UTF_8).lines().toList();
        printed.reset();
        return out;
    }

    public static List<String> repeat(int times, String... lines) throws InterruptedException {
        String[] all = new String[times * lines.length];
        for (int i = 0; i < all.length; i++) {
            all[i] = lines[i % lines.length];
        }
        return play(all);
    }

    public static List<String> trigger(String id) throws InterruptedException {
        HorrorWhispersClient.getEventManager().triggerEvent(id, client);
        return play();
    }

    public static List<String> withPrefix(String prefix, List<String> lines) {
        return lines.stream().filter(line -> line.startsWith(prefix)).toList();
    }

    /**
     * A [SOUND] line's x, y and z.
     */
    public static double[] position(String soundLine) {
        String[] fields = soundLine.split(" ");
        return new double[] {Double.parseDouble(fields[3]), Double.parseDouble(fields[4]), Double.parseDouble(fields[5])};
    }

    public static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }

    public static int pixel(int x, int y) {
        return client.frame.getRGB(x, y);
    }
}
