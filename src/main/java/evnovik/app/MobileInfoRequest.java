/*
 * Once the session is ready, sends the mobile number and the join method's id as extension request
 * "20.21". Every extension response is wrapped in a JoinResultEvent, dispatched, and reported as
 * handled by returning true.
 */
package evnovik.app;

public class MobileInfoRequest extends AbstractConnection {

    public String mobile;
    public JoinMethod versionProvider;

    public MobileInfoRequest(SmartFox session, Config gateway,
                             ResultDispatcher dispatcher, LastKnownIpStore addressBook,
                             ItemInfo itemInfo, String m, JoinMethod vm, ServiceConfig hosts) {
        super(session, gateway, dispatcher, addressBook, itemInfo, hosts);
        mobile = m;
        versionProvider = vm;
    }

    @Override
    public void onSessionReady() {
        Params params = new Params();
        params.putString("mobile", mobile);
        params.putInt("vm", versionProvider.getId());
        socket.send(new ExtensionRequest("20.21", params));
    }

    @Override
    public boolean handleExtensionResponse(ResponseMap params) {
        JoinResultEvent response = new JoinResultEvent(params);
        dispatcher.dispatch(response);
        return true;
    }
}
