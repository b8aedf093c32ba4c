package evnovik.app;

/**
 * The Mench actions by type: 8 the number rolled (the roll is asked with an EmptyPacket), 1 a move
 * (ByteValue: the token's cell), 2 a player left.
 */
public class MenchTypeMap extends TypeMap<VoiceSession> {
    public static final int ROLL = 8;
    public static final int MOVE = 1;
    public static final int LEAVE = 2;

    /**
     * Each decoder is registered under its type; a type not put here has no class in this map.
     */
    public MenchTypeMap() {
        put(ROLL, MenchRoll.class);
        put(MOVE, MenchMove.class);
        put(LEAVE, MenchLeave.class);
    }
}
