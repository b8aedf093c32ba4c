package evnovik.app;

/**
 * The sign-up steps that talk to the server, each over the client's connection in the sign-up zone: the code
 * request, the code, the nickname. Their answers are posted onto the bus.
 */
public class JoinApi {
    public static JoinApi instance;

    public final ClientCore core;
    public final SessionManager session;
    public final ResultDispatcher dispatcher;
    public final ItemInfo deviceInfo;

    public JoinApi(ClientCore core, SessionManager session, ResultDispatcher dispatcher, ItemInfo deviceInfo) {
        this.core = core;
        this.session = session;
        this.dispatcher = dispatcher;
        this.deviceInfo = deviceInfo;
    }

    /** The one the container built. */
    public static JoinApi getInstance() {
        return instance;
    }

    /**
     * Each step builds its own request and connects it.
     */
    public void requestVerification(String mobile, JoinMethod method) {
        // The server's answer reaches the bus through the dispatcher.
        new MobileInfoRequest(core.account, core.router, dispatcher, session, deviceInfo, mobile, method, core.config).connect();
    }

    /**
     * The code the user typed in.
     */
    public void verify(String code) {
        new VerifyCodeRequest(core.account, core.router, dispatcher, session, deviceInfo, code, core.config).connect();
    }

    /**
     * The nickname step, the last of the three.
     */
    public void setNickname(String nickname) {
        new NicknameRequest(core.account, core.router, dispatcher, session, deviceInfo, nickname, core.config).connect();
    }
}
