package evnovik.app;

public class MobileInfoRequest extends AbstractConnection {

    public String mobile;
    public VersionInfo versionProvider;

    public MobileInfoRequest(Session2 session, ChannelRouter gateway,
                             ResultDispatcher dispatcher, AddressBook addressBook,
                             ItemInfo itemInfo, String m, VersionInfo vm) {
        super(session, gateway, dispatcher, addressBook, itemInfo);
        mobile = m;
        versionProvider = vm;
    }

    @Override
    public void onSessionReady() {
        Params params = new Params();
        params.putString("mobile", mobile);
        params.putInt("vm", versionProvider.getCode());
        socket.send(new InviteMessage("20.21", params));
    }

    @Override
    public boolean handleExtensionResponse(Params params) {
        MobileInfoResult response = new MobileInfoResult(params
                .get("result")
        );
        dispatcher.dispatch(response);
        return true;
    }
}
