package evnovik.app;

/**
 * Takes a game's traffic to the server: the user's moves and abort flag, under the user's seat.
 */
public interface DataSink {

    /**
     * Sends a move: the message's type and bytes.
     */
    void writeBytes(int slot, int type, byte[] bytes);

    /**
     * Sends the abort flag.
     */
    void setFlag(int slot, boolean flag);
}
