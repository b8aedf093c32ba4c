/*
 * Static checks on a MafiaGame: whether its move count is exactly 10, and whether it is neither
 * active nor running.
 */
package evnovik.app;

public final class StateChecks {
    public static boolean isCodeTen(MafiaGame game) {
        return game.getMoveCount() == 10;
    }

    public static boolean isIdle(MafiaGame game) {
        return !game.isActive() && !game.isRunning();
    }
}
