package evnovik.app;

/**
 * PacketCodec for GameContext that can also apply itself to a context.
 */
public interface PacketListener2 extends PacketCodec<GameContext> {
    void apply(GameContext context) ;
}
