// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_1937 {
    protected class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_2874 dimensionType, Supplier<class_3695> profiler, boolean isClient, boolean debugWorld, long seed) { }

    public class_2791 method_8497(int x, int z) { return new class_2791(); }
}
