/*
 * Narrows PacketCodec to GameContext, redeclaring apply for that context type.
 */
package evnovik.app;

public interface MafiaPacket extends PacketCodec<GameContext> {
    void apply(GameContext context) ;
}
