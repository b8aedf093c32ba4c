package evnovik.app;

/**
 * "39.vip-active" {status}: whether the server lets the user's VIP be active.
 */
public class VipActiveHandler extends BaseHandler<VipUserManager> {
    public VipActiveHandler(VipUserManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // The status replaces the earlier value as it is.
        owner.setVipActive(params.getBoolean("status"));
    }
}
