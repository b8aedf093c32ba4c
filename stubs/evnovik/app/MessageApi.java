// Stand-in for the SmartFox client's IMessage, implemented by the first-commit Message: one packet
// received from the server (action id and content).
package evnovik.app;

public interface MessageApi {
    void setId(int id);

    int getId();

    long getTimestamp();

    void setReady(boolean ready);

    boolean isDelivered();

    void setDelivered(boolean delivered);

    void setContent(ResponseMap content);

    ResponseMap getContent();

    void setPriority(int priority);

    int getPriority();
}
