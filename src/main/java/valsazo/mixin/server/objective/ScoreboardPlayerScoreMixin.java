/*
 * Runs before both score-increment overloads. If the score's objective is frozen, the vanilla
 * increment is cancelled. The score owner's name is then resolved to an online player through
 * Carpet's server, so that any goal registered in GoalCommand.GOALS for that player and objective
 * gets the same increment.
 */
package valsazo.mixin.server.objective;

import carpet.CarpetServer;

import java.util.HashMap;

import valsazo.commands.GoalCommand;
import valsazo.helpers.ScoreboardObjectiveHelper;

import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_267.class)
public abstract class ScoreboardPlayerScoreMixin {
    @Shadow public abstract String method_1129();

    @Shadow @Final @Nullable private class_266 field_1412;

    @Inject(
            method = "incrementScore(I)V",
            at = @At("HEAD"),
            cancellable = true
    )
    public void incrementScore(int amount, CallbackInfo ci) {
        // Scores without an objective skip all of this and increment as normal.
        if (this.field_1412 == null)
            return;
        if (((ScoreboardObjectiveHelper) this.field_1412).isFrozen()) ci.cancel();
        // Looks up the player by the score's owner name in the server player list.
        class_3222 player = CarpetServer.minecraft_server.method_3760().method_14566(this.method_1129());
        // Only players with registered goals are affected, and only for this score's objective.
        if (GoalCommand.GOALS.containsKey(player)) {
            HashMap<class_266, GoalCommand.Goal> playerGoals = GoalCommand.GOALS.get(player);
            if (playerGoals.containsKey(field_1412)) {
                playerGoals.get(field_1412).incrementScore(amount);
            }
        }
    }
    @Inject(
            method = "incrementScore()V",
            at = @At("HEAD"),
            cancellable = true
    )
    public void incrementScore(CallbackInfo ci) {
        if (this.field_1412 == null)
            return;
        if (((ScoreboardObjectiveHelper) this.field_1412).isFrozen()) ci.cancel();
        class_3222 player = CarpetServer.minecraft_server.method_3760().method_14566(this.method_1129());
        if (GoalCommand.GOALS.containsKey(player)) {
            HashMap<class_266, GoalCommand.Goal> playerGoals = GoalCommand.GOALS.get(player);
            if (playerGoals.containsKey(field_1412)) {
                playerGoals.get(field_1412).incrementScore();
            }
        }
    }

}
