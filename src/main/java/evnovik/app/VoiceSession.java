package evnovik.app;

/**
 * The Mench board as the rules and the screen read it: four players, 72 cells (the 40 of the
 * track, then four goal cells and four start cells a player), the dice and the tries of the turn,
 * whose turn it is and whether the roll of that turn waits for its move.
 */
public interface VoiceSession extends GameData, AdapterHolder {
    MoveHelper getStateSync();

    /** The dice of the turn has been rolled and its move is still to be chosen. */
    boolean isReady();

    void setReady(boolean ready);

    int getCurrentTurn();

    void setCurrentTurn(int seat);

    /**
     * cell is 0 to 71: the 40 track cells plus four goal and four start cells for each of four
     * players (40 + 16 + 16).
     */
    Slot getCell(int cell);

    Flag getPlayer(int seat);

    MenchTurnDice getStatus();

    /** The seat's turn begins: no roll yet, no try counted. */
    void playAt(int seat);
}
