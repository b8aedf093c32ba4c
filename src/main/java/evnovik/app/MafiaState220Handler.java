package evnovik.app;

/**
 * The doctor saves a player (220).
 */
public class MafiaState220Handler extends BasePresenter {
    /**
     * Uses BasePresenter's start unchanged; nothing of its own.
     */
    public MafiaState220Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
