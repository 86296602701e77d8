// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> field_1431 = new HashMap<>();

    public class_266 method_1165(String name) { return objectives.computeIfAbsent(name, class_266::new); }
    public class_267 method_1180(String name, class_266 objective) { return field_1431.computeIfAbsent(name, key -> new HashMap<>()).computeIfAbsent(objective, key -> new class_267(name, key)); }
    public class_2499 toNbt() { return new class_2499(); }
    public void readNbt(class_2499 list) { }
}
