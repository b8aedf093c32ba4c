package evnovik.app;

/**
 * Sound resources of the pasur screen.
 */
public final class AppResources {
    /**
     * The card sound the pasur screen plays.
     */
    public static final int settingsId = R.raw.pasur_card;
}
