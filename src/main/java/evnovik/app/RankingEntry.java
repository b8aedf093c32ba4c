package evnovik.app;

/**
 * One row of a game's weekly ranking: the user (his user name and nickname) and his points that week.
 */
public class RankingEntry {
    /**
     * Filled from the server's "un" field; username comes from "name" and points from "p".
     */
    public final String userId;
    public final String username;
    public final int points;

    public RankingEntry(String userId, String username, int points) {
        this.userId = userId;
        this.username = username;
        this.points = points;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getPoints() {
        return points;
    }
}
