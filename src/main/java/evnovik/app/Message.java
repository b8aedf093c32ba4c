/*
 * Mutable message record that implements MessageApi with an id, a priority, delivery and ready
 * flags, a timestamp and a ResponseMap payload. Each value is read and written directly, with no
 * checks.
 */
package evnovik.app;

public class Message implements MessageApi {
    public ResponseMap content;
    public boolean delivered;
    public int id;
    public int priority;
    public boolean ready = false;
    public long timestamp;

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean isDelivered() {
        return delivered;
    }

    @Override
    public void setContent(ResponseMap content) {
        this.content = content;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    @Override
    public ResponseMap getContent() {
        return this.content;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Not part of the overridden interface methods; the timestamp has only this setter and
     * getTimestamp.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Needs content to be set, because toJson is called on it. The output is an id header
        // line, a dump line and then the JSON text.
        return "{ Message id: " + this.id + " }\n{\u00a0Dump: }\n" + this.content.toJson();
    }
}
