package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP plans the server offers, as they arrive (PlansLoadedEvent), and ordering one to pay in the
 * browser ("39.41" {planId}); the server answers with the order's payment page.
 */
public class VipPlans implements PaymentService {
    public final Account2 account;
    public final List<Plan> plans = new ArrayList<>();

    public VipPlans(Account2 account) {
        this.account = account;
    }

    @Override
    public List<Plan> getPlans() {
        return plans;
    }

    @Override
    public void placeOrder(String productId) {
        for (Plan plan : plans) {
            if (plan.getProductId().equals(productId)) {
                Params p = new Params();
                p.putInt("planId", plan.getId());
                account.send(new Message2("39.41", p));
                return;
            }
        }
    }
}
