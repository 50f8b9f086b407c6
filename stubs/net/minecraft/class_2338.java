// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 {
    public final int x, y, z;

    public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public class_2338 method_10062() { return this; }
    public long method_10063() { return (x & 0x3FFFFFFL) << 38 | (z & 0x3FFFFFFL) << 12 | y & 0xFFFL; }
}
