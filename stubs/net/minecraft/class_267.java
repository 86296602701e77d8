// Stand-in for Minecraft's ScoreboardPlayerScore.
package net.minecraft;

public class class_267 {
    private final String playerName;
    private final class_266 field_1412;
    private int score;
    private boolean locked = true;

    public class_267(String playerName, class_266 objective) {
        this.playerName = playerName;
        field_1412 = objective;
    }

    public String method_1129() { return playerName; }
    public class_266 method_1127() { return field_1412; }
    public int method_1126() { return score; }
    public void method_1128(int score) { this.score = score; }
    public boolean method_1131() { return locked; }
    public void method_1125(boolean locked) { this.locked = locked; }
    public void incrementScore(int amount) { score += amount; }
    public void incrementScore() { score++; }
}
