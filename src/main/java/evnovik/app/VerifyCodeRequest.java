package evnovik.app;

/**
 * Sign-up: sends the verification code the user was given (20.22 {code}); when it is right the server answers
 * with the account's credentials, which are stored for the login.
 */
public class VerifyCodeRequest extends AbstractConnection {
    public final String code;
    public final SessionManager session;

    public VerifyCodeRequest(SmartFox socket, Config router, ResultDispatcher dispatcher, SessionManager session,
                             ItemInfo deviceInfo, String code, ServiceConfig hosts) {
        super(socket, router, dispatcher, session, deviceInfo, hosts);
        this.code = code;
        this.session = session;
    }

    @Override
    public void onSessionReady() {
        Params params = new Params();
        params.putString("code", code);
        // Sent from onSessionReady, so the code goes out only once the session is up.
        socket.send(new ExtensionRequest("20.22", params));
    }

    @Override
    public boolean handleExtensionResponse(ResponseMap params) {
        VerifyResultEvent result = new VerifyResultEvent(params);
        // Credentials are stored before the result is posted, so listeners to a success find them
        // set.
        if (result.isSuccessful()) session.setCredentials(params.getString("un"), params.getString("pw"));
        dispatcher.dispatch(result);
        return true;
    }
}
