package evnovik.app;

/**
 * Mutable pair; key and value are public and may be reassigned.
 */
public class KeyValuePair {

    public PairKey key;
    public Object value;

    public KeyValuePair(PairKey key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public PairKey getKey() {
        return this.key;
    }
}
