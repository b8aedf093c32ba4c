package evnovik.app;

public class OcgeEventHandler extends BaseHandler<VipUserManager> {

    public OcgeEventHandler(VipUserManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String eventName, ResponseMap data) {
        // Every event posts one new entry through the owner's dispatcher, whatever the name or data.
        owner.getCache().dispatch(new Placeholder7());
    }
}
