package valsazo;

import chronos.ChronosSettings;

import java.util.*;

import valsazo.commands.GoalCommand;
import valsazo.helpers.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(KnotRunner.class)
public class ModTest {
    @Test
    public void savesAndLoadsScores() {
        class_2487 full = new class_2487();
        full.putAll(Map.of("Name", "x".repeat(45), "Objective", "kills", "Score", 7, "Locked", false, "Frozen", true));
        class_2487 plain = new class_2487();
        plain.putAll(Map.of("Name", "Steve", "Objective", "kills"));
        class_2499 list = new class_2499();
        list.addAll(List.of(full, plain));
        class_269 scoreboard = new class_269();
        scoreboard.readNbt(list);
        full.put("Name", "x".repeat(40));
        plain.putAll(Map.of("Score", 0, "Locked", true, "Frozen", true));
        assertEquals(Set.of(full, plain), new HashSet<>(scoreboard.toNbt()));
    }

    @Test
    public void frozenScoresStayWhileGoalsCount() {
        class_3222 steve = new class_3222("Steve");
        new MinecraftServer().method_3760().method_14571().add(steve);
        class_266 kills = new class_266("kills");
        GoalCommand.setGoal(steve, kills, 10);
        class_267 score = new class_267("Steve", kills);
        score.incrementScore(3);
        score.incrementScore();
        ((ScoreboardObjectiveHelper) kills).setFrozen(true);
        score.incrementScore(3);
        score.incrementScore();
        new class_267("Steve", new class_266("deaths")).incrementScore(5);
        assertEquals(8, GoalCommand.GOALS.get(steve).get(kills).getScore());
        assertEquals(4, score.method_1126());
    }

    @Test
    public void bedrockChangeCreditsPistonPlacers() {
        MinecraftServer server = new MinecraftServer();
        class_3222 placer = new class_3222("Alex");
        class_3222 other = new class_3222("Steve");
        server.method_3760().method_14571().addAll(List.of(placer, other));
        ((ServerPlayerEntityBedrockHelper) placer).toggleHasPlacedPiston(true);
        class_3218 world = new class_3218(server);
        class_2680 bedrock = new class_2680(class_2246.field_9987);
        class_2680 stone = new class_2680(new class_2248());
        world.onBlockChanged(null, bedrock, stone);
        ChronosSettings.bedrockBrokenStatistics = true;
        world.onBlockChanged(null, stone, stone);
        world.onBlockChanged(null, bedrock, stone);
        assertEquals(List.of(class_3468.field_15427.method_14956(class_2246.field_9987)), placer.stats);
        assertEquals(List.of(), other.stats);
    }
}
