package evnovik.app;

/**
 * What the user answered when asked to rate the app: rated, later (asked again after a while) or
 * never; kept in the settings.
 */
public class AppRating {
    /**
     * Three days: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
     */
    public static final long REMIND_AFTER_MS = 3L * 24 * 60 * 60 * 1000;
    public final SettingsStore settings;

    public AppRating(SettingsStore settings) {
        this.settings = settings;
    }

    public void markRated() {
        settings.putBoolean("rate_done", true);
    }

    public void remindLater() {
        // Stores the moment to ask again, as epoch milliseconds in text.
        settings.putString("rate_after", String.valueOf(System.currentTimeMillis() + REMIND_AFTER_MS));
    }

    public void neverAsk() {
        // This sets the same flag as markRated, so both stop the question.
        settings.putBoolean("rate_done", true);
    }
}
