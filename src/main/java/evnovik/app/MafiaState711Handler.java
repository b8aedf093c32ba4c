package evnovik.app;

/**
 * The doctor saves a player (711).
 */
public class MafiaState711Handler extends BasePresenter {
    /**
     * Uses BasePresenter's start unchanged; nothing of its own.
     */
    public MafiaState711Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
