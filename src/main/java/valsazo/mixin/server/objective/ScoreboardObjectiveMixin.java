package valsazo.mixin.server.objective;

import valsazo.helpers.ScoreboardObjectiveHelper;

import net.minecraft.class_266;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_266.class)
public abstract class ScoreboardObjectiveMixin implements ScoreboardObjectiveHelper {
    private boolean frozen;

    public boolean isFrozen() {
        return this.frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }
}
