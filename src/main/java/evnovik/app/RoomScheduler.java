package evnovik.app;

/**
 * Hands the events of a game (state loaded, moves, timers) on to the room's screens.
 */
public interface RoomScheduler {
    /**
     * Each event's class tells the room's screens what happened in the game.
     */
    void post(Object event);
}
