package evnovik.app;

/**
 * The detective's answer (730).
 */
public class MafiaState730Handler extends MafiaState310Handler {
    /**
     * Shows the answer exactly as MafiaState310Handler does.
     */
    public MafiaState730Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
