package evnovik.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weekly rankings per game. Asking for a game's rankings gives what is known and asks the server
 * again ("41.1" {game}); its answer ("41.1" {game, w0, w1}: this and last week's rows {un, name, p})
 * comes as a RankingUpdate.
 */
public class RankingService extends ChannelBase {
    /**
     * Keyed by game id, then by week (0 this week, 1 last week); each answer replaces a game's map
     * whole.
     */
    public final Map<String, Map<Integer, List<RankingEntry>>> rankings = new HashMap<>();

    public RankingService(SmartFox account, Config config, ResultDispatcher dispatcher) {
        super(account, config, dispatcher);
        config.register("41", "1", new RankingsHandler(this));
    }

    public Map<Integer, List<RankingEntry>> getRankingsFor(String game) {
        Params params = new Params();
        params.putString("game", game);
        // The server is asked again on every call, even when rankings are known; the answer comes
        // later as a RankingUpdate.
        account.send(new ExtensionRequest("41.1", params));
        Map<Integer, List<RankingEntry>> known = rankings.get(game);
        if (known != null) return known;
        // Nothing known yet: two empty weeks, not stored, so callers can read weeks 0 and 1
        // without null checks.
        Map<Integer, List<RankingEntry>> empty = new HashMap<>();
        empty.put(0, new ArrayList<>());
        empty.put(1, new ArrayList<>());
        return empty;
    }

    public static class RankingsHandler extends BaseHandler<RankingService> {
        public RankingsHandler(RankingService owner) {
            super(owner);
        }

        @Override
        public void onResponse(String cmd, ResponseMap params) {
            String game = params.getString("game");
            Map<Integer, List<RankingEntry>> weeks = new HashMap<>();
            weeks.put(0, rows(params.getOption("w0")));
            weeks.put(1, rows(params.getOption("w1")));
            // Stored before the dispatch, so a listener that calls getRankingsFor gets the new
            // rows.
            owner.rankings.put(game, weeks);
            dispatch(new RankingUpdate(game, weeks));
        }

        static List<RankingEntry> rows(ValueList list) {
            List<RankingEntry> rows = new ArrayList<>();
            // A missing week list gives an empty list.
            for (int i = 0; list != null && i < list.size(); i++) {
                Params row = list.getObject(i);
                rows.add(new RankingEntry(row.getString("un"), row.getString("name"), row.getInt("p")));
            }
            return rows;
        }
    }
}
