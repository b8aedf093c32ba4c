package evnovik.app;

/**
 * The detective asks (720).
 */
public class MafiaState720Handler extends GameSelectionPage {
    /**
     * Uses GameSelectionPage unchanged; nothing of its own.
     */
    public MafiaState720Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
