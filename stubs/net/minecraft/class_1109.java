// Stand-in for Minecraft's PositionedSoundInstance.
package net.minecraft;

public class class_1109 {
    final String text;

    public class_1109(class_2960 sound, class_3419 category, float volume, float pitch, class_5819 random, class_2338 pos) {
        // Keeps only a text summary and ignores random.
        text = sound + " " + category + " " + volume + " " + pitch + " at " + pos.x + " " + pos.y + " " + pos.z;
    }
}
