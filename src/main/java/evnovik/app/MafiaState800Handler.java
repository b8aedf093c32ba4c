package evnovik.app;

/**
 * Day breaks (800).
 */
public class MafiaState800Handler extends MafiaState400Handler {
    /**
     * The same day break as state 400: day look, overlays off, voice back.
     */
    public MafiaState800Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
