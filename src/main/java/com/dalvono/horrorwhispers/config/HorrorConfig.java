/*
 * Holds the mod's settings and played-time counter as public fields and stores them as
 * pretty-printed JSON in horrorwhispers.json under the Fabric config directory. load reads that
 * file or falls back to defaults, and save writes the current fields back; EscalationManager calls
 * save to store playedTicks.
 */
package com.dalvono.horrorwhispers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvono.horrorwhispers.HorrorWhispers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class HorrorConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("horrorwhispers.json");

    public boolean enabled = true;
    public int intensity = 7;
    public boolean soundsEnabled = true;
    public boolean visualsEnabled = true;
    public boolean messagesEnabled = true;
    public boolean subtitlesEnabled = true;
    public float escalationSpeed = 1.0f;
    /**
     * Played time in ticks, written by EscalationManager every 600 ticks and by its reset.
     */
    public long playedTicks = 0;

    public static HorrorConfig load() {
        File file = CONFIG_PATH.toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                HorrorConfig loaded = GSON.fromJson(reader, HorrorConfig.class);
                // Gson yields null for an empty file; that case, a missing file and any read or
                // parse error all end in fresh defaults that are saved over the file.
                if (loaded != null) {
                    return loaded;
                }
            } catch (Exception e) {
                HorrorWhispers.LOGGER.error("Failed to load Horror Whispers config", e);
            }
        }
        HorrorConfig config = new HorrorConfig();
        config.save();
        return config;
    }

    public void save() {
        try {
            File file = CONFIG_PATH.toFile();
            // Creates the config directory if needed; errors here or while writing are logged and
            // swallowed, so callers never see an exception.
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception e) {
            HorrorWhispers.LOGGER.error("Failed to save Horror Whispers config", e);
        }
    }
}
