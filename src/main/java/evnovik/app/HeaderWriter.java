/*
 * Codec whose read takes a one-byte version. apply then sets that version on the game and on
 * players 0 and 1, and records a PlayerVersionChange for each player.
 */
package evnovik.app;

public class HeaderWriter implements PacketCodec<BoardGame> {
    public int version;

    @Override
    public void apply(BoardGame builder) {
        builder.setVersion(this.version);
        builder.setPlayerVersion(0, version);
        builder.setPlayerVersion(1, version);
        builder.getChanges().add(new PlayerVersionChange(0, version));
        builder.getChanges().add(new PlayerVersionChange(1, version));
    }

    @Override
    public void read(DataReader parser) {
        this.version = parser.readByte();
    }
}
