package evnovik.app;

/**
 * Resource ids under short names for the game code.
 */
public final class Strings {
    public static final int not_playing = R.string.not_playing;
    public static final int lastCard = R.string.uno_last_card;
}
