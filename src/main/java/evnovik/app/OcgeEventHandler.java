package evnovik.app;

public class OcgeEventHandler extends BaseHandler<VipUserManager> {

    public OcgeEventHandler(VipUserManager owner) {
        super(owner);
    }

    @Override
    public void onEvent(String eventName, ResponseMap data) {
        // Every event adds one new entry to the owner's cache, whatever the name or data.
        owner.getCache().add(new Placeholder7());
    }
}
