// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer field_13959;

    public class_3218(MinecraftServer server) {
        super(null, null, null, null, false, false, 0);
        field_13959 = server;
    }

    public void onBlockChanged(class_2338 pos, class_2680 oldBlock, class_2680 newBlock) { }
}
