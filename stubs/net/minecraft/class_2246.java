// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10333 = new class_2248("brewing_stand");

    /**
     * Nested here; Minecraft's block class is top-level.
     */
    public static class class_2248 {
        private final String name;
        public class_2248(String name) { this.name = name; }
    }
}
