package evnovik.app;

/**
 * The user's own points in a game changed.
 */
public class PointChangedEvent {
    public final CommandSpec game;
    public final int points;

    public PointChangedEvent(CommandSpec game, int points) {
        this.game = game;
        this.points = points;
    }

    public CommandSpec getGame() {
        return game;
    }

    public int getPoints() {
        return points;
    }
}
