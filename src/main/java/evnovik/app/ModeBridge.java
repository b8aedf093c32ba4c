/*
 * Links the session to handlers for the "39" extension. The constructor registers a product-result
 * handler under "iab" and a status handler under "mode", each given this bridge, and sendIabEvent
 * sends data and signature as a "39.iab" request. The mode starts as Auto, and the listener stays
 * null until it is set.
 */
package evnovik.app;

public class ModeBridge extends ChannelBase implements SessionApi {

    public Listener listener;
    public ModeSetting mode = ModeSetting.Auto;

    public ModeBridge(SmartFox account, Config config, ResultDispatcher resultDispatcher) {
        super(account, config, resultDispatcher);
        config.register("39", "iab", new ProductResultHandler(this));
        config.register("39", "mode", new StatusCallback(this));
    }

    @Override
    public void sendIabEvent(String data, String signature) {
        Params params = new Params();
        params.putString("data", data);
        params.putString(RequestParams.signature, signature);
        this.account.send(new ExtensionRequest("39.iab", params));
    }

    public Listener getListener() {
        return this.listener;
    }

    public void setMode(ModeSetting mode) {
        this.mode = mode;
    }

    @Override
    public ModeSetting getMode() {
        return this.mode;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
