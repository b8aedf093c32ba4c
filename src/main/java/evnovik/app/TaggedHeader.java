/*
 * Streams a Domino header followed by a one-byte enabled flag.
 */
package evnovik.app;

/**
 * A player with a boolean flag.
 */
public class TaggedHeader implements Streamable {
    public Domino header;
    public boolean enabled;

    public TaggedHeader(Domino player, boolean enabled) {
        this.header = player;
        this.enabled = enabled;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void read(DataReader istream) {
        header = Domino.read(istream);
        // Any positive byte reads as enabled and zero or negative bytes as disabled, so write's 1
        // and 0 round-trip.
        enabled = istream.readByte() > 0;
    }

    @Override
    public void write(ByteWriter ostream) {
        header.write(ostream);
        ostream.writeByte((byte) (enabled ? 1 : 0));
    }
}
