package evnovik.app;

/**
 * Posted when a seat's timer starts, pauses or stops running.
 */
public class PlayerUpdateEvent {
    public final ElapsedTimer playerTimer;

    public PlayerUpdateEvent(ElapsedTimer playerTimer) {
        this.playerTimer = playerTimer;
    }

    public ElapsedTimer getPlayerTimer() {
        return playerTimer;
    }
}
