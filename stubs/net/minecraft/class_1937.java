// Stand-in for Minecraft's client world.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2246.class_2248("air"), Map.of());
    public final Map<Long, class_2680> blocks = new HashMap<>();
    private final class_5321 key;

    public class_1937(class_2960 id) { key = new class_5321(id); }

    /**
     * Always true here, while a Minecraft world answers true only on the client side.
     */
    public boolean method_8608() { return true; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos.method_10063(), AIR); }
    public class_5321 method_27983() { return key; }

    public static class class_5321 {
        private final class_2960 id;
        class_5321(class_2960 id) { this.id = id; }
        public class_2960 method_29177() { return id; }
    }
}
