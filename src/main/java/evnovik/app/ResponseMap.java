package evnovik.app;

import java.util.Collection;
import java.util.Set;

/**
 * نقشه {@link ResponseMap} مشابه به Map عمل میکند.
 *
 * <p>
 * کلیدهای اطلاعات
 * یک رشته هستند و پشت آنها میتوانند یک کد، شی یا Map ای قرار گیرند.
 * </p>
 *
 * */
public interface ResponseMap {
    /**
     * Typed getters return wrapper types, so unboxing a null result into a primitive throws
     * NullPointerException.
     */
    Boolean getBoolean(String key);

    Byte getByte(String key);

    ResponseMap getChild(String key);

    void putChild(String key, ResponseMap child);

    Integer getInt(String key);

    void putInt(String key, int value);

    Long getLong(String key);

    void putLong(String key, long value);

    Short getShort(String key);

    String getString(String key);

    void putString(String key, String value);

    void putByte(String key, byte value);

    /**
     * Raw entry access that pairs with putValue, alongside the typed getters and setters.
     */
    KeyValuePair get(String key);

    void putValue(String key, KeyValuePair value);

    /**
     * List getters return Collection, which exposes no index-based access.
     */
    Collection<Integer> getIntList(String key);

    Collection<Long> getLongList(String key);

    Collection<String> getStringList(String key);

    ValueList getOption(String key);

    byte[] getBytes(String key);

    String toJson();

    String encode(boolean addLength);

    Set<String> keys();

    int size();

    boolean containsKey(String key);

    byte[] toBytes();

    void putBoolean(String key, boolean value);

    /** Deletes data for {@code key} from the map */
    boolean removeKey(String key);

    String describe();
}
