package evnovik.app;

/**
 * A user's level in a game follows from the points earned in it: every 100 points make one level,
 * starting at level 1.
 */
public final class LevelUtils {
    public static final int POINTS_PER_LEVEL = 100;

    /**
     * Points below 0 count as 0. For example, 250 points give level 3, and any negative number
     * gives level 1.
     */
    public static int getLevelNumber(int points) {
        return Math.max(points, 0) / POINTS_PER_LEVEL + 1;
    }

    /** How far into the current level the points reach, in percent. */
    public static int getLevelProgress(int points) {
        // For example, 250 points give 50 percent, and 300 give 0.
        return Math.max(points, 0) % POINTS_PER_LEVEL * 100 / POINTS_PER_LEVEL;
    }
}
