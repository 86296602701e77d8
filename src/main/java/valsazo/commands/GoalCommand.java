package valsazo.commands;

import java.util.HashMap;

import net.minecraft.class_266;
import net.minecraft.class_3222;

// The /goal command's action: its command library is not served, so nothing registers it.
public class GoalCommand {
    public static final HashMap<class_3222, HashMap<class_266, Goal>> GOALS = new HashMap<>();

    public static void setGoal(class_3222 player, class_266 objective, int goal) {
        GOALS.computeIfAbsent(player, key -> new HashMap<>()).put(objective, new Goal(goal));
    }

    public static class Goal {
        private final int goal;
        private int score;

        public Goal(int goal) {
            this.goal = goal;
        }

        public void incrementScore(int amount) {
            this.score += amount;
        }

        public void incrementScore() {
            this.score++;
        }

        public int getScore() {
            return this.score;
        }
    }
}
