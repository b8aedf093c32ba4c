package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class PlayerListHandler extends BaseHandler<GameClient> {
    public PlayerListHandler(GameClient client) {
        super(client);
    }

    /**
     * If data holds "un", builds a new user from data. Otherwise it reuses the session's existing
     * user at idx.
     */
    public final RoomUser createPlayer(int idx, ResponseMap data, GameSessionApi session) {
        if(data.containsKey("un")) {
            return new RoomUser(data.getString("un"), data.getString("name"), data.getString("photo"), data.getInt("level").intValue(), session.getSelf().getId().equals(data.getString("un")), session.getHost().getId().equals(data.getString("un")), idx);
        }

        return session.getPlayer(idx);
    }

    @Override
    public void onResponse(String type, ResponseMap data) {
        List players = new ArrayList();
        for (String key : data.keys()) {
            if (key.startsWith("player")) {
                ResponseMap playerData = data.getChild(key);
                // A key is "player" followed by the index, so "player3" gives 3. A suffix that is
                // not numeric throws NumberFormatException.
                int index = Integer.parseInt(key.substring(6));
                ElapsedTimer entry = new ElapsedTimer(this.createPlayer(index, playerData, owner.getSession()));
                entry.start(playerData.getInt("time"));
                entry.setAborted(playerData.getBoolean("abort"));
                entry.setDisconnected(playerData.getBoolean("dc"));
                players.add(entry);
            }
        }

        // Timers reach the board in the order data.keys() yields them, on the main thread where the
        // screens read the board; by then the user may have left the room, and it has no board.
        ElapsedTimer[] timers = (ElapsedTimer[]) players.toArray(new ElapsedTimer[players.size()]);
        owner.post(() -> {
            ResultCallback board = owner.getBoard();
            if (board != null) board.setPlayers(timers, data.getBytes("data"));
        });
    }
}
