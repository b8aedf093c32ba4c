package evnovik.app;

/**
 * A team's count of sets won changed.
 */
public class TotalPointEvent {
    /**
     * Team index as the sender gives it. The event checks no range.
     */
    public final int team;
    public final int points;

    public TotalPointEvent(int team, int points) {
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
