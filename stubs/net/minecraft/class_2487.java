// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public void method_10582(String key, String value) { put(key, value); }
    public void method_10569(String key, int value) { put(key, value); }
    public void method_10556(String key, boolean value) { put(key, value); }
    public String method_10558(String key) { return (String) getOrDefault(key, ""); }
    public int method_10550(String key) { return (int) getOrDefault(key, 0); }
    public boolean method_10577(String key) { return (boolean) getOrDefault(key, false); }
    public boolean method_10545(String key) { return containsKey(key); }
}
