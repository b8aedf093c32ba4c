/*
 * Sends GameState4 messages, receives through a MessageApi and exposes its Processor; both
 * transfers may throw ChannelException.
 */
package evnovik.app;

public interface MessageChannel {
    void send(GameState4 message) throws ChannelException;
    void receive(MessageApi api) throws ChannelException;
    Processor getHandler();
}
