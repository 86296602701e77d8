/*
 * Exposes a per-player piston-placement flag and a counter that callers read, increment and reset.
 */
package valsazo.helpers;

public interface ServerPlayerEntityBedrockHelper {

    int getTimeSincePistonPlaced();

    void incrementTimeSincePistonPlaced();

    void resetTimeSincePistonPlaced();

    boolean hasPlacedPiston();

    void toggleHasPlacedPiston(boolean hasPlacedPiston);

}
