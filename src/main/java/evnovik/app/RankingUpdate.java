package evnovik.app;

import java.util.List;
import java.util.Map;

/**
 * The server sent a game's weekly rankings: by week (0 this week, 1 last week), best first.
 */
public class RankingUpdate {
    /**
     * The game id; rankings is the same map the service keeps for that game.
     */
    public final String id;
    public final Map<Integer, List<RankingEntry>> rankings;

    public RankingUpdate(String id, Map<Integer, List<RankingEntry>> rankings) {
        this.id = id;
        this.rankings = rankings;
    }

    public String getId() {
        return id;
    }

    public Map<Integer, List<RankingEntry>> getRankings() {
        return rankings;
    }
}
