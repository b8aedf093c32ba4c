/*
 * Entry that pairs a string key with an expiry time and a payload; expiry and payload are also
 * exposed through BaseEntry's getters.
 */
package evnovik.app;

public final class ExpiringEntry extends BaseEntry {
    public final String key;
    public final long expiry;
    public final EntryPayload payload;

    public ExpiringEntry(String key, long expiry, EntryPayload payload) {
        this.key = key;
        this.expiry = expiry;
        this.payload = payload;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    @Override
    public EntryPayload getPayload() {
        return payload;
    }
}
