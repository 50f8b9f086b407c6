// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class HudElementRegistry {
    public static final List<HudElement> elements = new ArrayList<>();

    /**
     * The id is ignored here, while Fabric keys the element by it.
     */
    public static void addLast(class_2960 id, HudElement element) { elements.add(element); }

    public interface HudElement { void render(class_332 context, Object tickCounter); }
}
