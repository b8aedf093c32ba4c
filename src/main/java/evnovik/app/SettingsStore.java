package evnovik.app;

import android.content.Context;

/**
 * Typed settings kept through the local storage; the last one made is the instance the views reach.
 */
public class SettingsStore {
    public static SettingsStore instance;
    public final Context context;
    public final StorageAccess storage;

    public SettingsStore(Context context, StorageAccess storage) {
        this.context = context;
        this.storage = storage;
        // Each new store replaces the shared instance, so views always reach the latest one.
        instance = this;
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    public int getInt(String key, int fallback) {
        String value = storage.getValue(key);
        // Stored text that is not an integer throws NumberFormatException rather than returning
        // fallback.
        return value == null ? fallback : Integer.parseInt(value);
    }

    public void putInt(String key, int value) {
        storage.putValue(key, String.valueOf(value));
    }

    public String getString(String key, String fallback) {
        String value = storage.getValue(key);
        return value == null ? fallback : value;
    }

    public void putString(String key, String value) {
        storage.putValue(key, value);
    }

    public boolean getBoolean(String key, boolean fallback) {
        String value = storage.getValue(key);
        // Stored text other than "true" (any case) reads as false, not as fallback.
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    public void putBoolean(String key, boolean value) {
        storage.putValue(key, String.valueOf(value));
    }
}
