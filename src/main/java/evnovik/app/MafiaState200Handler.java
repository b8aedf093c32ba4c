package evnovik.app;

/**
 * Night falls (200).
 */
public class MafiaState200Handler extends StartScreen {
    public MafiaState200Handler(FragmentManager2 fragmentManager) {
        super(fragmentManager);
    }
}
