package evnovik.app;

public final class MafiaIds {
    /** The screen's own menu button. */
    public static final int gameRoot = R.id.mafia_menu;
    /**
     * The mafia table's view and its sound toggle in the screen.
     */
    public static final int mafiaView = R.id.mafia_view;
    public static final int soundToggle = R.id.mafia_sound;
}
