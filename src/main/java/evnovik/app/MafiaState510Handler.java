package evnovik.app;

/**
 * Voting (510): every player in the game votes; the counts show on the seats.
 */
public class MafiaState510Handler extends BasePresenter {
    /**
     * Uses BasePresenter's start unchanged; nothing of its own.
     */
    public MafiaState510Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
