package evnovik.app;

import java.util.List;

/**
 * The VIP plans arrived from the server.
 */
public class PlansLoadedEvent {
    /**
     * The plans as they were received; the list is held as given.
     */
    public final List<Plan> plans;

    public PlansLoadedEvent(List<Plan> plans) {
        this.plans = plans;
    }

    public List<Plan> getPlans() {
        return plans;
    }
}
