package evnovik.app;

/**
 * The vote (500): the vote's look.
 */
public class MafiaState500Handler extends BasePresenter {
    public MafiaState500Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        // Drops the previous phase's look before the vote starts.
        view.clearPhase();
    }
}
