package evnovik.app;

/**
 * The server's answer to a guess: how many pegs have the right colour in the right hole (exact) and
 * how many more have a colour of the secret in another hole (colour).
 */
public class GuessResult {
    /**
     * Both counts are as sent by the server. An exact count equal to the peg count solves the
     * guess.
     */
    public final int exact;
    public final int color;

    public GuessResult(int exact, int color) {
        this.exact = exact;
        this.color = color;
    }

    public int exactCount() {
        return exact;
    }

    public int colorCount() {
        return color;
    }
}
