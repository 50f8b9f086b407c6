// Stand-in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        class_310.method_1551().out.printf("[fill] %d %d %d %d %08x%n", x1, y1, x2, y2, color);
    }

    /**
     * Prints instead of drawing, and the color is ignored.
     */
    public void method_27535(class_310.class_327 renderer, class_2561 text, int x, int y, int color) {
        class_310.method_1551().out.println("[text] " + x + " " + y + " " + text);
    }
}
