package valsazo.mixin.server;

import valsazo.helpers.ServerPlayerEntityBedrockHelper;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements ServerPlayerEntityBedrockHelper {
    private int timeSincePistonPlaced;
    private boolean hasPlacedPiston;

    public int getTimeSincePistonPlaced() {
        return this.timeSincePistonPlaced;
    }

    public void incrementTimeSincePistonPlaced() {
        this.timeSincePistonPlaced++;
    }

    public void resetTimeSincePistonPlaced() {
        this.timeSincePistonPlaced = 0;
    }

    public boolean hasPlacedPiston() {
        return this.hasPlacedPiston;
    }

    public void toggleHasPlacedPiston(boolean hasPlacedPiston) {
        this.hasPlacedPiston = hasPlacedPiston;
    }
}
