package evnovik.app;

/**
 * The room's own commands to the server (RoomController): ready, start, kick, exit, and the chairs
 * with the rule for starting.
 */
public interface RoomCommandApi {
    void start();

    void kickPlayer(int playerId);

    void toggleReady();

    ChairData getSeatInfo(int playerId);

    void requestExit();

    /**
     * Whether start() may be called now, under the room's rule for starting.
     */
    boolean canStart();
}
