package chronos;

public class ChronosSettings {
    public static boolean bedrockBrokenStatistics = false;
}
