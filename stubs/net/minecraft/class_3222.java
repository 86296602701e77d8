// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 {
    final String name;
    public final List<class_3445<?>> stats = new ArrayList<>();

    public class_3222(String name) { this.name = name; }
    public void method_7259(class_3445<?> stat) { stats.add(stat); }
}
