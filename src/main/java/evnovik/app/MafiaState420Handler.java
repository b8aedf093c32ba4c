package evnovik.app;

/**
 * Talk (420).
 */
public class MafiaState420Handler extends BasePresenter {
    /**
     * Talk has no look beyond BasePresenter's.
     */
    public MafiaState420Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
