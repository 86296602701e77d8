/*
 * Replaces scoreboard score saving and adds to its loading so that each saved score also records
 * its objective's frozen flag. toNbt walks the shadowed field_1431 map and writes one compound per
 * score that has an objective. readNbt reads those compounds back, gets or creates each score
 * through method_1180, and restores the score, lock and frozen values.
 */
package valsazo.mixin.server.objective;

import com.google.common.collect.Maps;

import java.util.Map;

import valsazo.helpers.ScoreboardObjectiveHelper;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_269;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_269.class)
public abstract class ScoreboardMixin {
    @Shadow public abstract class_266 method_1165(String name);

    @Shadow public abstract class_267 method_1180(String name, class_266 objective);

    @Inject(
            method = "toNbt",
            at = @At("HEAD"),
            cancellable = true
    )
    public void toNbt(CallbackInfoReturnable<class_2499> cir) {
        // Skips the vanilla body, and the list built below becomes the return value.
        cir.cancel();
        class_2499 nbtList = new class_2499();
        this.field_1431.values().stream()
                .map(Map::values)
                .forEach(collection -> collection.stream()
                        .filter(score -> score.method_1127() != null)
                        .forEach(score -> {
                            class_2487 compoundTag = new class_2487();
                            compoundTag.method_10582("Name", score.method_1129());
                            compoundTag.method_10582("Objective", score.method_1127().method_1113());
                            compoundTag.method_10569("Score", score.method_1126());
                            compoundTag.method_10556("Locked", score.method_1131());
                            // Frozen belongs to the objective, so every score under the same
                            // objective repeats the same value.
                            compoundTag.method_10556("Frozen",((ScoreboardObjectiveHelper)score.method_1127()).isFrozen());
                            nbtList.add(compoundTag);
                        })
                );
        cir.setReturnValue(nbtList);
    }

    @Inject(
            method = "readNbt",
            at = @At("HEAD"),
            cancellable = true
    )
    public void readNbt(class_2499 nbtList, CallbackInfo ci) {
        for (int i = 0; i < nbtList.size(); ++i) {
            class_2487 compoundTag = nbtList.method_10602(i);
            class_266 scoreboardObjective = this.method_1165(compoundTag.method_10558("Objective"));
            String name = compoundTag.method_10558("Name");
            // Names are cut to 40 characters, so a 45-character name keeps only its first 40.
            if (name.length() > 40) {
                name = name.substring(0, 40);
            }
            class_267 scoreboardPlayerScore = this.method_1180(name, scoreboardObjective);
            scoreboardPlayerScore.method_1128(compoundTag.method_10550("Score"));
            // Locked and Frozen are optional keys, and entries that lack them leave the current
            // values as they are.
            if (compoundTag.method_10545("Locked")) {
                scoreboardPlayerScore.method_1125(compoundTag.method_10577("Locked"));
            }
            // Sets the flag on the whole objective, so the last entry read for an objective
            // decides its state.
            if (compoundTag.method_10545("Frozen")) {
                ((ScoreboardObjectiveHelper)scoreboardObjective).setFrozen(compoundTag.method_10577("Frozen"));
            }
        }
    }

    /**
     * The outer map is keyed by string and the inner map by objective, and only the inner values
     * are saved. The initializer exists only so that the final shadow field compiles.
     */
    @Final
    @Shadow
    private final Map<String, Map<class_266, class_267>> field_1431 = Maps.newHashMap();
}
