package evnovik.app;

// Interface defining controller logic for the game
public interface Controller extends GameLogic<DataWriter> {

    // Checks if the game is currently active
    boolean isPlaying();

    // Checks if the controller is enabled
    boolean isEnabled();

    // Handles card selection
    void select(Card card);

    // Checks if a specific card can be played
    boolean canPlay(Card card);

    // Sets a value on the controller
    void setValue(byte value);
}
