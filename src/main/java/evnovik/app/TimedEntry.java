/*
 * Pairs a fixed key, MessageAction type and boxed timestamp, which may be null, with a value that
 * stays public and reassignable.
 */
package evnovik.app;

public class TimedEntry {
    public final String key;
    public final MessageAction type;
    public final Long timestamp;
    public Object value;

    public TimedEntry(MessageAction type, String key, Long timestamp, Object value) {
        this.type = type;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public MessageAction getType() {
        return this.type;
    }
}
