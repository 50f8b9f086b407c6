// Stand-in for Minecraft's Property.
package net.minecraft;

/**
 * Concrete here; Minecraft's property class is abstract.
 */
public class class_2769<T> {
    private final String name;

    public class_2769(String name) { this.name = name; }

    public String method_11899() { return name; }
}
