/*
 * Wraps a single int value that is set at construction and read by getValue.
 */
package evnovik.app;

public class RoomJoinError {
    public int value;

    public RoomJoinError(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
