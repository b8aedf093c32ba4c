package evnovik.app;

/**
 * What a game screen asks of its controller.
 */
public interface GameLogic<State extends GameData> {
    State getState();

    ElapsedTimer[] getTimers();

    /**
     * GameFragment treats a seat whose timer is inactive as an empty seat.
     */
    ElapsedTimer getTimer(int slot);

    boolean isMyTurn();

    void toggleFlag();
}
