package evnovik.app;

/**
 * Animation resources of the mafia screen: the badges, the zoom and the timer splash.
 */
public final class AnimationIds {
    public static final int BOTTOM_BADGE_IN = R.anim.mafia_badge_in;
    public static final int BOTTOM_BADGE_OUT = R.anim.mafia_badge_out;
    public static final int ZOOM = R.anim.mafia_zoom;
    public static final int TIMER_SPLASH = R.anim.mafia_timer_splash;
}
