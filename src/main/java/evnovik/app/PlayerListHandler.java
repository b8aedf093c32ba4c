package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class PlayerListHandler extends BaseHandler<GameListener> {
    public PlayerListHandler(GameListener listener) {
        super(listener);
    }

    /**
     * If data holds "un", builds a new user from data. Otherwise it reuses the session's existing
     * user at idx.
     */
    public final RoomUser createPlayer(int idx, ResponseMap data, GameSessionApi session) {
        if(data.containsKey("un")) {
            return new RoomUser(data.getString("un"), data.getString("name"), data.getString("photo"), data.getInt("level").intValue(), session.getSelf().getUsername().equals(data.getString("un")), session.getHost().getUsername().equals(data.getString("un")), idx);
        }

        return session.getUser(idx);
    }

    @Override
    public void onPlayers(String type, ResponseMap data) {
        List players = new ArrayList();
        for (String key : data.keys()) {
            if (key.startsWith("player")) {
                ResponseMap playerData = data.getChild(key);
                // A key is "player" followed by the index, so "player3" gives 3. A suffix that is
                // not numeric throws NumberFormatException.
                int index = Integer.parseInt(key.substring(6));
                ElapsedTimer entry = new ElapsedTimer(this.createPlayer(index, playerData, GameClient.getSession()));
                entry.start(playerData.getInt("time"));
                entry.setAborted(playerData.getBoolean("abort"));
                entry.setDisconnected(playerData.getBoolean("dc"));
                players.add(entry);
            }
        }

        // Timers reach the board in the order data.keys() yields them.
        GameClient.getBoard().setPlayers(((ElapsedTimer[]) players.toArray(new ElapsedTimer[players.size()])), data.getBytes("data"));
    }
}
