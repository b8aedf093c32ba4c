package evnovik.app;

/**
 * Told when a card's animation starts and stops.
 */
public interface AnimationCallback {
    /**
     * Called as the card's animation begins; onStop is called when it ends.
     */
    void onStart();

    void onStop();
}
