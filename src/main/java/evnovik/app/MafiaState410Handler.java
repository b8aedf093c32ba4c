package evnovik.app;

/**
 * The night's victim (410).
 */
public class MafiaState410Handler extends GameMatchController {
    /**
     * Uses GameMatchController unchanged; nothing of its own.
     */
    public MafiaState410Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }
}
