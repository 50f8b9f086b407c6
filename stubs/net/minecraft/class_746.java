// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    public Object field_7512;
    public class_2338 looking;

    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().out.println((overlay ? "[actionbar] " : "[chat] ") + message);
    }

    public class_2338 method_24515() { return new class_2338(0, 64, 0); }

    /**
     * Checks only the distance to the looked-at block, while Minecraft traces the view ray.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        boolean hit = looking != null && class_310.method_1551().field_1687.blocks.containsKey(looking.method_10063())
                && Math.hypot(Math.hypot(looking.x, looking.y - 65.12), looking.z) <= maxDistance;
        return new class_3965(hit ? class_239.class_240.field_1332 : class_239.class_240.field_1333, looking);
    }
}
