package evnovik.app;

/**
 * The detective's answer (310): the message that came for him.
 */
public class MafiaState310Handler extends BasePresenter {
    /**
     * MafiaState730Handler shows its answer through this class unchanged.
     */
    public MafiaState310Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
