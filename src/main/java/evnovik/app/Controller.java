package evnovik.app;

// Interface defining controller logic for the game
public interface Controller extends GameLogic<MutableHokmState> {

    // Checks if the local player has to choose the hokm
    boolean isPlaying();

    // Checks if the game is past choosing and dealing, so cards can be played
    boolean canProceed();

    // Handles card selection
    void select(Card card);

    // Checks if a specific card can be played
    boolean canPlay(Card card);

    // Sets a value on the controller
    void setValue(byte value);
}
