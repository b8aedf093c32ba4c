package evnovik.app;

import java.util.List;

/**
 * The VIP plans on offer, and ordering one from the server to pay in the browser.
 */
public interface PaymentService {
    List<Plan> getPlans();

    /**
     * A plan is ordered by its product id string.
     */
    void placeOrder(String productId);
}
