package evnovik.app;

/**
 * The mafia pick their target (210).
 */
public class MafiaState210Handler extends SelectionPresenter {
    /**
     * SelectionPresenter handles the target pick; nothing is added here.
     */
    public MafiaState210Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
