package evnovik.app;

/**
 * A VIP plan the user ordered is paid and active.
 */
public class OrderDoneEvent {
    public final Plan plan;

    public OrderDoneEvent(Plan plan) {
        this.plan = plan;
    }

    /**
     * The ordered plan, the same object as the public field.
     */
    public Plan getOrder() {
        return plan;
    }
}
