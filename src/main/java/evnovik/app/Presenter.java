package evnovik.app;

/**
 * Shows a game's two notices.
 */
public interface Presenter {
    void onPrimary();

    void onSecondary();
}
