// Stand-in for Carpet's CarpetServer.
package carpet;

import net.minecraft.server.MinecraftServer;

public class CarpetServer {
    public static MinecraftServer minecraft_server;
}
