package evnovik.app;

/**
 * Whether the user turned the classic games off, as the classic-games notice records it in the app's settings.
 */
public class ClassicGamesPreference {
    public final SettingsStore settings;

    public ClassicGamesPreference(SettingsStore settings) {
        this.settings = settings;
    }

    public boolean isDisabled() {
        // Defaults to false, so classic games stay on until the user turns them off.
        return settings.getBoolean("classic_games_disabled", false);
    }

    public void toggle() {
        settings.putBoolean("classic_games_disabled", !isDisabled());
    }
}
