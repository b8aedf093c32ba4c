/*
 * Rejects a map entry whose key or value is null, checking the key first, e.g. key "a" with a null
 * value gives "null value in entry: a=null".
 */
package evnovik.app;

public final class EntryChecks {
	public static void checkKeyValue(Object key, Object value) {
            if (key == null) {
                throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
            }
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key.toString() + "=null");
            }
        }
}
