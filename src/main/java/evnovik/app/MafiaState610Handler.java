package evnovik.app;

/**
 * The final vote (610): every player in the game votes on the defendants.
 */
public class MafiaState610Handler extends BasePresenter {
    /**
     * Uses BasePresenter's start unchanged; nothing of its own.
     */
    public MafiaState610Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
