package evnovik.app;

import java.util.List;

/**
 * A game of the current room ended: why, and each player's outcome.
 */
public class GameResultEvent {
    public final Result result;
    /**
     * One row per player, in the order of the server's list.
     */
    public final List<Result.Row> details;

    public GameResultEvent(Result result, List<Result.Row> details) {
        this.result = result;
        this.details = details;
    }

    public Result getResult() {
        return result;
    }

    public List<Result.Row> getDetails() {
        return details;
    }

    /** How the game ended. */
    public static class Result {
        /**
         * Converted from the server's "r" code.
         */
        public final GameEndReason reason;

        public Result(GameEndReason reason) {
            this.reason = reason;
        }

        public GameEndReason getReason() {
            return reason;
        }

        /** One player's outcome: nickname, won/lost/left/draw, and the points it brought. */
        public static class Row {
            public final String name;
            public final GameResult result;
            /**
             * The points exactly as the server sent them for this player.
             */
            public final int points;

            public Row(String name, GameResult result, int points) {
                this.name = name;
                this.result = result;
                this.points = points;
            }
        }
    }
}
