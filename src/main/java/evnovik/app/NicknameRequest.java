package evnovik.app;

/** Sign-up: sends the nickname chosen for the verified account (20.23 {nickname}). */
public class NicknameRequest extends AbstractConnection {
    public final String nickname;

    public NicknameRequest(SmartFox socket, Config router, ResultDispatcher dispatcher, LastKnownIpStore ipStore,
                           ItemInfo deviceInfo, String nickname, ServiceConfig hosts) {
        super(socket, router, dispatcher, ipStore, deviceInfo, hosts);
        this.nickname = nickname;
    }

    @Override
    public void onSessionReady() {
        Params params = new Params();
        params.putString("nickname", nickname);
        socket.send(new ExtensionRequest("20.23", params));
    }

    @Override
    public boolean handleExtensionResponse(ResponseMap params) {
        // Every extension answer becomes a SetNicknameEvent and is reported as handled.
        dispatcher.dispatch(new SetNicknameEvent(params));
        return true;
    }
}
