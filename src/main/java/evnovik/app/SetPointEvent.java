package evnovik.app;

/**
 * A team's tricks in this set changed.
 */
public class SetPointEvent {
    public final int team;
    public final int points;

    /**
     * The team index and its new trick count for the set.
     */
    public SetPointEvent(int team, int points) {
        this.team = team;
        this.points = points;
    }

    public int getTeam() {
        return team;
    }

    public int getPoints() {
        return points;
    }
}
