package evnovik.app;

/**
 * Holds a string key and an object value; both fields are public and can be changed after
 * construction.
 */
public class KeyValuePair {

    public String key;
    public Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return this.key;
    }
}
