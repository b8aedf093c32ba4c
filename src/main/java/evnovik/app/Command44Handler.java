package evnovik.app;

/**
 * "39.44" {plans: [{id, product, days, price, discount, tier}...]}: the VIP plans the server offers; they replace
 * the owner's list and are posted (PlansLoadedEvent).
 */
public class Command44Handler extends BaseHandler<VipUserManager> {
    public Command44Handler(VipUserManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        ValueList list = params.getOption("plans");
        // Cleared first, so the server's plans replace the old list instead of adding to it.
        owner.getVariables().clear();
        for (int i = 0; i < list.size(); i++) {
            Params p = list.getObject(i);
            owner.getVariables().add(new Plan(p.getInt("id"), p.getString("product"), p.getInt("days"),
                    p.getInt("price"), p.getInt("discount"), p.getInt("tier")));
        }
        // Listeners get a copy, so a later replacement never changes a list they already hold.
        dispatch(new PlansLoadedEvent(new java.util.ArrayList<>(owner.getVariables())));
    }
}
