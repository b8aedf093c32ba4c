package evnovik.app;

/**
 * Two-player simorq's deal of the tables: every stack gets this many cards face down.
 */
public interface ValueTarget {
    /**
     * A byte, so at most 127 cards per stack.
     */
    void putByte(byte value);
}
