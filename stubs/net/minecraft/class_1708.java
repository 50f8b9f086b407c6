// Stand-in for Minecraft's BrewingStandScreenHandler.
package net.minecraft;

public class class_1708 {
    public int brewTime;
    private final int fuel;

    /**
     * Fixed at construction; Minecraft's come from synced properties.
     */
    public class_1708(int brewTime, int fuel) { this.brewTime = brewTime; this.fuel = fuel; }

    public int method_17378() { return brewTime; }
    public int method_17377() { return fuel; }
}
