// Stand-in for Fabric Loader and the Minecraft client: loads the mods, then plays typed actions.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

public class Game {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, UTF_8)), new PrintStream(System.out, true, UTF_8));
    }

    public static void run(BufferedReader in, PrintStream out) throws Exception {
        class_310 mc = class_310.method_1551();
        mc.out = out;
        if (dispatcher == null) {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(Game.class.getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream(), UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
            for (String kind : new String[] {"main", "client"}) {
                for (JsonObject entrypoints : mods) {
                    // Entrypoints are read only as plain class names. Fabric Loader also accepts
                    // Class::member references and object entries, which make these lines throw.
                    for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                        Object mod = Class.forName(name.getAsString()).getConstructor().newInstance();
                        if (kind.equals("main")) ((ModInitializer) mod).onInitialize();
                        else ((ClientModInitializer) mod).onInitializeClient();
                    }
                }
            }
            dispatcher = new CommandDispatcher<>();
            // Fabric hands listeners a CommandRegistryAccess, while this passes null, and only
            // once per JVM.
            for (ClientCommandRegistrationCallback c : ClientCommandRegistrationCallback.EVENT.listeners) c.register(dispatcher, null);
        }
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] a = line.split("\\s+");
            try {
                switch (a[0]) {
                    case "world" -> {
                        String[] id = a[1].split(":");
                        mc.field_1687 = new class_1937(class_2960.method_60655(id[0], id[1]));
                        mc.field_1724 = new class_746();
                        mc.field_1755 = null;
                        tick(mc);
                    }
                    case "leave" -> { mc.field_1687 = null; mc.field_1724 = null; }
                    case "place" -> {
                        boolean stand = a[4].equals("brewing_stand");
                        Map<class_2769<?>, Comparable<?>> properties = new LinkedHashMap<>();
                        for (int i = 0; stand && i < 3; i++) {
                            properties.put(new class_2769<Boolean>("has_bottle_" + i), i < (a.length > 5 ? Integer.parseInt(a[5]) : 0));
                        }
                        mc.field_1687.blocks.put(pos(a).method_10063(),
                                new class_2680(stand ? class_2246.field_10333 : new class_2246.class_2248(a[4]), properties));
                    }
                    case "use" -> {
                        class_1268 hand = a.length > 4 && a[4].equals("off") ? class_1268.field_5810 : class_1268.field_5808;
                        for (UseBlockCallback c : UseBlockCallback.EVENT.listeners) {
                            c.interact(mc.field_1724, mc.field_1687, hand, new class_3965(class_239.class_240.field_1332, pos(a)));
                        }
                    }
                    case "open" -> mc.field_1755 = mc.field_1724.field_7512 = new class_1708(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    case "close" -> mc.field_1755 = mc.field_1724.field_7512 = null;
                    case "tick" -> { for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) tick(mc); }
                    case "pause", "resume" -> mc.paused = a[0].equals("pause");
                    case "look" -> mc.field_1724.looking = pos(a);
                    case "f1" -> mc.field_1690.field_1842 = !mc.field_1690.field_1842;
                    case "render" -> { for (HudElementRegistry.HudElement e : HudElementRegistry.elements) e.render(new class_332(), null); }
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalStateException();
                        try {
                            dispatcher.execute(line.substring(1), message -> out.println("[chat] " + message));
                        } catch (IllegalArgumentException e) {
                            out.println("[chat] " + e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                out.println("? " + line);
            }
        }
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static void tick(class_310 mc) {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(mc);
        // Minecraft runs brewing on the server and syncs the handler. Here an open handler's
        // brewTime drops by one per unpaused tick, after the listeners have seen it.
        if (!mc.paused && mc.field_1755 instanceof class_1708 h && h.brewTime > 0) h.brewTime--;
    }
}
