package evnovik.app;

/**
 * What the server tells the game running in the room, handed to its controller on the main thread:
 * an action ("7.11" {t, d}), a seat's turn timer ("7.12" {s, time} in seconds) and a seat's abort
 * flag ("7.15" {s, f}).
 */
public class GameActionHandler extends BaseHandler<GameClient> {
    public GameActionHandler(GameClient client) {
        super(client);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        owner.post(() -> {
            // The board is looked up on the main thread when the work runs, not when the response
            // arrives.
            ResultCallback board = owner.getBoard();
            // When the room's game has no module, the response is dropped.
            if (board == null) return;
            if (cmd.equals(GameClient.ACTION)) {
                board.onActionReceived(params.getInt("t"), params.getBytes("d"));
            } else if (cmd.equals(GameClient.TIMER)) {
                // The time is in seconds.
                board.onTimerStarted(params.getInt("s"), params.getInt("time"));
            } else if (cmd.equals(GameClient.PLAYER_FLAG)) {
                ElapsedTimer timer = board.getTimer(params.getInt("s"));
                timer.setAborted(params.getBoolean("f"));
                // The event carries the seat's timer, now with its updated abort flag.
                dispatch(new PlayerUpdateEvent(timer));
            }
        });
    }
}
