// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    /**
     * Only a subset of Minecraft's formatting codes.
     */
    field_1060('a'), field_1061('c'), field_1065('6'), field_1080('7'), field_1054('e'), field_1075('b'),
    field_1067('l'), field_1063('8'), field_1056('o');

    private final char code;

    class_124(char code) { this.code = code; }

    public String toString() { return "§" + code; }
}
