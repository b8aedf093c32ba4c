package evnovik.app;

/**
 * Makes the decoder of a game action by its type.
 */
public interface MessageRegistry {
    PacketListener2 create(int type);
}
