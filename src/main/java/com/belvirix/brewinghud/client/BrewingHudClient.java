/*
 * Client-side HUD that estimates when brewing stands will finish brewing. The use-block callback
 * records the last right-clicked stand. While a brewing screen handler is open, the end-of-tick
 * handler copies its brew time and fuel into a Track keyed by that stand's packed position. It
 * also raises a one-time alert when a track finishes and drops tracks a minute after finishing.
 * The renderer draws either a detailed panel above the crosshair when aiming at a stand, or the
 * soonest remaining timer in the top-left corner. All state is static and is wiped when the world
 * or player is gone or the dimension id changes.
 */
package com.belvirix.brewinghud.client;

import com.belvirix.brewinghud.BrewingHud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1708;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

public class BrewingHudClient implements ClientModInitializer {

    /**
     * finishTick is the clientTicks value at which the brew should end; fuel is the handler's fuel
     * value as of the last sync.
     */
    private record Track(long finishTick, int fuel) {}

    private static boolean enabled = true;
    /**
     * Keyed by method_10063 of the stand position, the same key render uses for lookup; an entry
     * lives until a minute past its finish or until state is reset.
     */
    private static final Map<Long, Track> tracks = new HashMap<>();
    /**
     * Keys already alerted, needed because rem stays at or below zero on every tick after
     * finishing and would otherwise alert each tick.
     */
    private static final Set<Long> alerted = new HashSet<>();
    /**
     * Dimension id seen on the previous tick, compared each tick so tracks from another dimension
     * are discarded.
     */
    private static String worldKey = "";
    private static class_2338 lastStand = null;
    /**
     * Local tick counter, not world time; every finishTick and remaining time is measured against
     * it.
     */
    private static long clientTicks = 0;

    @Override
    public void onInitializeClient() {
        // /brewinghud -> toggle HUD
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) ->
                dispatcher.register(ClientCommandManager.literal("brewinghud").executes(ctx -> {
                    // Only render checks this flag, so tracking and alerts keep running while the
                    // HUD is off.
                    enabled = !enabled;
                    ctx.getSource().sendFeedback(class_2561.method_43470("BrewingHUD: ")
                            .method_10852(class_2561.method_43470(enabled ? "ON" : "OFF")
                                    .method_27692(enabled ? class_124.field_1060 : class_124.field_1061)));
                    return 1;
                })));

        // Remember right-clicked brewing stand
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            try {
                // Limited to the client-side world and the main hand, so one click records the
                // stand once.
                if (world.method_8608() && hand == class_1268.field_5808) {
                    class_2338 pos = hit.method_17777();
                    if (world.method_8320(pos).method_27852(class_2246.field_10333)) {
                        lastStand = pos.method_10062();
                    }
                }
            } catch (Throwable ignored) {}
            // Always returns this pass result, so the click continues to normal handling and the
            // stand's screen can open.
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register(BrewingHudClient::tick);

        HudElementRegistry.addLast(class_2960.method_60655(BrewingHud.MOD_ID, "hud"),
                (context, tickCounter) -> render(context));
    }

    private static void tick(class_310 mc) {
        try {
            // Without a world or player nothing can be tracked, so all state is forgotten.
            if (mc.field_1687 == null || mc.field_1724 == null) {
                tracks.clear();
                alerted.clear();
                lastStand = null;
                return;
            }
            // Counting stops while method_1493 reports true, which freezes every timer for that
            // span.
            if (!mc.method_1493()) clientTicks++;

            String wk = mc.field_1687.method_27983().method_29177().toString();
            // A new dimension id means old positions no longer refer to the same stands.
            if (!wk.equals(worldKey)) {
                worldKey = wk;
                tracks.clear();
                alerted.clear();
                lastStand = null;
            }
            long now = clientTicks;

            // Update tracks whenever a brewing-stand GUI is open
            if (lastStand != null && mc.field_1755 != null && mc.field_1724.field_7512 instanceof class_1708 h) {
                int brewTime = h.method_17378();
                int fuel = h.method_17377();
                long key = lastStand.method_10063();
                // Resynced every tick the screen is open, e.g. brewTime 400 at now 1000 stores
                // finishTick 1400 (20 s). Clearing the alert lets a new brew alert again; brewTime
                // 0 means idle, so the track goes.
                if (brewTime > 0) { tracks.put(key, new Track(now + brewTime, fuel)); alerted.remove(key); }
                else { tracks.remove(key); alerted.remove(key); }
            }

            // Alert when a brew finishes
            Iterator<Map.Entry<Long, Track>> it = tracks.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, Track> e = it.next();
                long rem = e.getValue().finishTick() - now;
                // Alerts once per finished track, via action-bar text plus a sound at the player's
                // position with volume 0.6 and pitch 1.6.
                if (rem <= 0 && !alerted.contains(e.getKey())) {
                    alerted.add(e.getKey());
                    mc.field_1724.method_7353(class_2561.method_43470("BrewingHUD: ")
                            .method_27692(class_124.field_1065)
                            .method_10852(class_2561.method_43470("potions ready!").method_27692(class_124.field_1060)), true);
                    mc.method_1483().method_4873(new class_1109(class_3417.field_14709, class_3419.field_15250, 0.6F, 1.6F,
                            class_5819.method_43047(), mc.field_1724.method_24515()));
                }
                // -20*60 is -1200 ticks, one minute at 20 ticks per second; removal goes through
                // the iterator to avoid concurrent modification.
                if (rem < -20 * 60) { alerted.remove(e.getKey()); it.remove(); } // GC ~1min
            }
        } catch (Throwable ignored) {}
    }

    private static void render(class_332 context) {
        try {
            if (!enabled) return;
            class_310 mc = class_310.method_1551();
            // Also skips drawing when the option flag field_1842 is set.
            if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1690.field_1842) return;
            long now = clientTicks;

            // Crosshair: show detailed info when looking at a brewing stand
            class_239 hit = mc.field_1724.method_5745(8.0, 1.0F, false);
            boolean aimingAtStand = false;
            if (hit.method_17783() == class_239.class_240.field_1332 && hit instanceof class_3965 bhr) {
                class_2338 pos = bhr.method_17777();
                class_2680 st = mc.field_1687.method_8320(pos);
                if (st.method_27852(class_2246.field_10333)) {
                    aimingAtStand = true;
                    List<class_2561> lines = new ArrayList<>();
                    lines.add(class_2561.method_43470("Brewing Stand").method_27695(class_124.field_1065, class_124.field_1067));
                    Track t = tracks.get(pos.method_10063());
                    if (t != null) {
                        long rem = t.finishTick() - now;
                        // rem at or below zero means the estimated finish has passed, so Ready is
                        // shown instead of a time.
                        if (rem > 0) {
                            lines.add(class_2561.method_43470("Ready in ").method_27692(class_124.field_1080)
                                    .method_10852(class_2561.method_43470(fmtSeconds(rem)).method_27692(class_124.field_1054)));
                        } else {
                            lines.add(class_2561.method_43470("✔ Ready!").method_27692(class_124.field_1060));
                        }
                        lines.add(class_2561.method_43470("Fuel left: ").method_27692(class_124.field_1080)
                                .method_10852(class_2561.method_43470(t.fuel() + " brews").method_27692(class_124.field_1075)));
                    } else {
                        // Without a synced track only the bottle count from the block state is
                        // known.
                        lines.add(class_2561.method_43470("Bottles: " + countBottles(st)).method_27692(class_124.field_1080));
                        lines.add(class_2561.method_43470("Open once to sync the timer").method_27695(class_124.field_1063, class_124.field_1056));
                    }
                    drawPanel(context, mc, lines);
                }
            }

            // Passive: soonest finishing timer anywhere
            if (!aimingAtStand && !tracks.isEmpty()) {
                // Keeps the smallest positive remaining time; finished tracks are skipped, so if
                // every track is finished nothing is drawn.
                long best = Long.MAX_VALUE;
                for (Track t : tracks.values()) {
                    long rem = t.finishTick() - now;
                    if (rem > 0 && rem < best) best = rem;
                }
                if (best != Long.MAX_VALUE) {
                    class_2561 line = class_2561.method_43470("⧖ Brew: ").method_27692(class_124.field_1065)
                            .method_10852(class_2561.method_43470(fmtSeconds(best)).method_27692(class_124.field_1054));
                    int x = 6, y = 6;
                    int w = mc.field_1772.method_27525(line);
                    // Background with 3 px padding; its height matches one 11 px text line.
                    context.method_25294(x - 3, y - 3, x + w + 3, y + 11, 0x90101010);
                    context.method_27535(mc.field_1772, line, x, y, 0xFFFFFFFF);
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Counts boolean block-state properties whose names start with has_bottle_ and whose value is
     * true, without assuming how many slots exist.
     */
    private static int countBottles(class_2680 st) {
        int n = 0;
        for (Map.Entry<class_2769<?>, Comparable<?>> e : st.method_11656().entrySet()) {
            if (e.getKey().method_11899().startsWith("has_bottle_") && Boolean.TRUE.equals(e.getValue())) n++;
        }
        return n;
    }

    private static String fmtSeconds(long ticks) {
        // 20 ticks per second, so 130 ticks gives "6.5s"; the decimal separator follows the
        // default locale.
        return String.format("%.1fs", ticks / 20.0);
    }

    /**
     * Sizes the panel to the widest line and places its bottom 26 px above the screen centre, e.g.
     * 3 lines give h 33 and y = cy - 59.
     */
    private static void drawPanel(class_332 context, class_310 mc, List<class_2561> lines) {
        int w = 0;
        for (class_2561 c : lines) w = Math.max(w, mc.field_1772.method_27525(c));
        int lh = 11;
        int h = lines.size() * lh;
        int cx = mc.method_22683().method_4486() / 2;
        int cy = mc.method_22683().method_4502() / 2;
        int x = cx - w / 2;
        int y = cy - 26 - h;
        // Background extends 4 px past the text on three sides and 2 px below the last line.
        context.method_25294(x - 4, y - 4, x + w + 4, y + h + 2, 0xB0101010);
        for (class_2561 c : lines) {
            // Each line is centred on its own width, not on the panel's left edge.
            context.method_27535(mc.field_1772, c, cx - mc.field_1772.method_27525(c) / 2, y, 0xFFFFFFFF);
            y += lh;
        }
    }
}
