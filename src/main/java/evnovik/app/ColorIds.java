package evnovik.app;

/**
 * Colour resource ids shared across screens, grouped by game.
 */
public final class ColorIds {
    public static final int progressBackground = R.color.progress_background;
    public static final int progressNormal = R.color.progress_normal;
    public static final int progressLow = R.color.progress_low;
    public static final int progressEmpty = R.color.progress_empty;
    /**
     * progressTint uses the voice player's button colour.
     */
    public static final int progressTint = R.color.voice_player_button_color;
    // mafia
    public static final int COLOR_ACTIVE_BACKGROUND = R.color.mafia_active_background;
    public static final int COLOR_ACTIVE_ACCENT = R.color.mafia_active_accent;
    public static final int COLOR_TIMER_VILLAGE = R.color.mafia_timer_citizen;
    public static final int COLOR_TIMER_DOCTOR = R.color.mafia_timer_doctor;
    public static final int COLOR_TIMER_MAFIA = R.color.mafia_timer_mafia;
    public static final int COLOR_TIMER_OVERLAY = R.color.mafia_timer_overlay;
    public static final int COLOR_TIMER_NEUTRAL = R.color.mafia_timer_neutral;
    public static final int timer_talking = R.color.mafia_timer_talking;
    public static final int vote_selected = R.color.mafia_vote_selected;
    public static final int vote_light = R.color.mafia_vote_light;
    public static final int vote_dark = R.color.mafia_vote_dark;
    public static final int accent = R.color.mafia_status_accent;
    public static final int dim = R.color.mafia_status_dim;
    /**
     * From here on, the colours belong to the pictures game.
     */
    public static final int activeTimer = R.color.pictures_active_timer;
    public static final int inactiveTimer = R.color.pictures_inactive_timer;
}
