package evnovik.app;

/**
 * The sounds of a mastermind board: a peg dropped into a hole or taken out of it, a colour added from
 * the palette, a guess that found the secret or not, and a turn about to run out.
 */
public interface MastermindSounds {
    void drop();

    void remove();

    void onColorAdded();

    void onSolved();

    void onUnsolved();

    /**
     * Played as the turn's time nears its end, before it runs out.
     */
    void onTimeRunningOut();
}
