/*
 * Common-side entry point: on initialization it registers the mod's sounds through HorrorSounds,
 * then logs a startup line; MOD_ID also names the shared logger.
 */
package com.dalvono.horrorwhispers;

import com.dalvono.horrorwhispers.sound.HorrorSounds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HorrorWhispers implements ModInitializer {
    public static final String MOD_ID = "horrorwhispers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        HorrorSounds.register();
        LOGGER.info("Horror Whispers initialized. The longer you play, the worse it gets.");
    }
}
