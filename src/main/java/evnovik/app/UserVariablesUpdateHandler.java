package evnovik.app;

import java.util.List;

/**
 * The user's own VIP time changed: posts its new end (TimeSpan) for the screens that show it.
 */
public class UserVariablesUpdateHandler extends BaseHandler<VipUserManager> {
    public UserVariablesUpdateHandler(VipUserManager owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        UserProfile user = (UserProfile) event.getParams().get("user");
        List<String> changed = (List<String>) event.getParams().get("changedVars");
        // Only the user's own viptime change posts. Other users and other variables are ignored.
        if (user.isSelf() && changed.contains("viptime")) dispatch(new TimeSpan(owner.getVipTime()));
    }
}
