package evnovik.app;

/**
 * Night falls (200).
 */
public class MafiaState200Handler extends StartScreen {
    /**
     * StartScreen does all of this phase; nothing is added here.
     */
    public MafiaState200Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
