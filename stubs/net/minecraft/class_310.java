// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.io.PrintStream;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_746 field_1724;
    public boolean paused;
    public Object field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public PrintStream out;

    public static class_310 method_1551() { return INSTANCE; }
    public boolean method_1493() { return paused; }
    public class_1144 method_1483() { return new class_1144(); }
    public class_1041 method_22683() { return new class_1041(); }

    public static class class_315 { public boolean field_1842; }

    public static class class_1144 {
        public void method_4873(class_1109 sound) { method_1551().out.println("[sound] " + sound.text); }
    }

    public static class class_327 {
        /**
         * Six per character here, while Minecraft measures each glyph.
         */
        public int method_27525(class_2561 text) { return 6 * text.plain.length(); }
    }

    public static class class_1041 {
        /**
         * Fixed size here, while Minecraft reads the window.
         */
        public int method_4486() { return 320; }
        public int method_4502() { return 240; }
    }
}
