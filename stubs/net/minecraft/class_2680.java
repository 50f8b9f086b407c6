// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.Map;

public class class_2680 {
    private final class_2246.class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> properties;

    /**
     * Any map is accepted; Minecraft's states come from a block's state manager.
     */
    public class_2680(class_2246.class_2248 block, Map<class_2769<?>, Comparable<?>> properties) {
        this.block = block;
        this.properties = properties;
    }

    public boolean method_27852(class_2246.class_2248 block) { return this.block == block; }
    public Map<class_2769<?>, Comparable<?>> method_11656() { return properties; }
}
