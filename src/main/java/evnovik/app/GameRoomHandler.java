/*
 * Game-room channel that, when built, registers a GameRoomResponseHandler for code "17" under an
 * empty first key. After authentication it sends an InviteMessage tagged "45.17" whose params hold
 * the user name under "un" and the game.
 */
package evnovik.app;

public class GameRoomHandler extends ChannelBase implements AuthCallback {
    public GameRoomHandler(Session2 session, ChannelRouter chat, ResultDispatcher dispatcher) {
        super(session, chat, dispatcher);

        chat.addHandler("", "17", new GameRoomResponseHandler(this));
    }

    @Override
    public void onAuth(String username, String game) {
        Params params = new Params();
        params.putString("un", username);
        params.putString("game", game);

        session.send(new InviteMessage("45.17", params));
    }
}
