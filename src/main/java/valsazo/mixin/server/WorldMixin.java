/*
 * Runs after the server world's block-change callback. When the bedrockBrokenStatistics setting is
 * on and the replaced block is class_2246.field_9987, each online player whose piston flag is set
 * gets method_7259 called with the field_15427 statistic for that block. The piston flag is read
 * by casting players to ServerPlayerEntityBedrockHelper.
 */
package valsazo.mixin.server;

import chronos.ChronosSettings;

import java.util.function.Supplier;

import valsazo.helpers.ServerPlayerEntityBedrockHelper;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3695;
import net.minecraft.class_5269;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class WorldMixin extends class_1937 {
    /**
     * The world's server instance, used here only to reach the online player list.
     */
    @Shadow @Final private MinecraftServer field_13959;

    /**
     * Forwards every argument unchanged so the mixin compiles against the superclass constructor.
     */
    protected WorldMixin(class_5269 properties, class_5321<class_1937> registryRef, class_2874 dimensionType, Supplier<class_3695> profiler, boolean isClient, boolean debugWorld, long seed) {
        super(properties, registryRef, dimensionType, profiler, isClient, debugWorld, seed);
    }

    @Inject(
            method = "onBlockChanged",
            at = @At("RETURN")
    )
    public void blockChange(class_2338 pos, class_2680 oldBlock, class_2680 newBlock, CallbackInfo ci) {
        if (!ChronosSettings.bedrockBrokenStatistics) {
            return;
        }
        // Tests the block being replaced, not the new one, so any change away from field_9987
        // counts.
        if (oldBlock.method_26204().equals(class_2246.field_9987)) {
            // Credits every flagged player. If two players have the flag set, one block change
            // makes one statistic call for each of them.
            for (class_3222 player : field_13959.method_3760().method_14571()) {
                if (((ServerPlayerEntityBedrockHelper)player).hasPlacedPiston()) {
                    player.method_7259(class_3468.field_15427.method_14956(class_2246.field_9987));
                }
            }
        }
    }

    /**
     * Delegates to the superclass method_8497 with the same coordinates.
     */
    public class_2791 method_8392(int x, int z) {
        return super.method_8497(x, z);
    }
}
