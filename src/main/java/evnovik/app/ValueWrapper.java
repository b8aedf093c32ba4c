package evnovik.app;

/**
 * A line of the room chat arrived; holds the line, which can be replaced through the public field.
 */
public class ValueWrapper {
    public RoomMessage inner;

    public ValueWrapper(RoomMessage inner) {
        this.inner = inner;
    }

    public RoomMessage getInner() {
        return inner;
    }
}
