/*
 * Common entry point that only logs a startup message; its MOD_ID names both the shared logger and
 * the client HUD element's id namespace.
 */
package com.belvirix.brewinghud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrewingHud implements ModInitializer {

    /**
     * Logger name and the client's HUD id namespace.
     */
    public static final String MOD_ID = "brewinghud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("BrewingHUD initialized.");
    }
}
