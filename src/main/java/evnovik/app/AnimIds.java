package evnovik.app;

/**
 * The text-in and text-out animation resources of the mafia game.
 */
public final class AnimIds {
    public static final int text_in = R.anim.mafia_text_in;
    public static final int text_out = R.anim.mafia_text_out;
}
