package evnovik.app;

/**
 * The user's own mobile number changed.
 */
public class MobileChangedEvent {
    /**
     * Carries the new number only; nothing here checks its form.
     */
    public final String mobile;

    public MobileChangedEvent(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
