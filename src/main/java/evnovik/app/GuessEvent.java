package evnovik.app;

/**
 * A mastermind guess came back from the server with its answer.
 */
public class GuessEvent {
    /**
     * The guess as relayed, with its pegs and the server's answer.
     */
    public final GuessPattern guess;

    public GuessEvent(GuessPattern guess) {
        this.guess = guess;
    }

    public GuessPattern getGuess() {
        return guess;
    }
}
