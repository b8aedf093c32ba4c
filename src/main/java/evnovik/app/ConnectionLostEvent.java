package evnovik.app;

/** The connection to the game server was lost; idle when the server closed it for inactivity. */
public class ConnectionLostEvent {
    /**
     * True only when the server closed the connection for inactivity.
     */
    public final boolean idle;

    public ConnectionLostEvent(boolean idle) {
        this.idle = idle;
    }

    public boolean isIdle() {
        return idle;
    }
}
