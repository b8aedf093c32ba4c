package evnovik.app;

/**
 * The detective's answer (310): the message that came for him.
 */
public class MafiaState310Handler extends BasePresenter {
    public MafiaState310Handler(FragmentManager2 fragmentManager) {
        super(fragmentManager);
    }
}
