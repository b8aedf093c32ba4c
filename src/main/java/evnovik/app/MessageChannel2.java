/*
 * Contract for sending ClientContext messages, with a variant that throws SendException, and for
 * reading the MessageApi.
 */
package evnovik.app;

public interface MessageChannel2 {

    void send(ClientContext message);

    void trySend(ClientContext message) throws SendException;

    MessageApi getMessage();
}
