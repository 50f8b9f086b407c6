// Stand-in for Minecraft's Text.
package net.minecraft;

public class class_2561 {
    private String text;
    String plain;

    private class_2561(String text) { this.text = plain = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public class_2561 method_10852(class_2561 part) { text += part.text; plain += part.plain; return this; }
    public class_2561 method_27692(class_124 formatting) { return method_27695(formatting); }

    /**
     * Prepends § codes to the text, while Minecraft sets a style instead.
     */
    public class_2561 method_27695(class_124... formattings) {
        String codes = "";
        for (class_124 f : formattings) codes += f;
        text = codes + text;
        return this;
    }

    public String toString() { return text; }
}
