package evnovik.app;

/**
 * What the mastermind screen asks of its controller besides the state and the turn: to send a guess.
 */
public interface MastermindGame extends GameLogic<MastermindState> {
    /**
     * Only sends the guess. It enters the state when the server's answer returns.
     */
    void sendGuess(byte[] pegs);
}
