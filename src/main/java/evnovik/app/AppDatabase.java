package evnovik.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database. It keeps named values (settings and session) as rows, and answers the
 * device settings that the sound player, avatar loader and catalog switcher read.
 */
public class AppDatabase extends SQLiteOpenHelper implements DatabaseProvider, AppSettings, UserSettings {
    public static final String NAME = "evnovik.db";
    public final StorageAccess storage;

    public AppDatabase(Context context) {
        // This is schema version 1. onUpgrade is empty, so a raised version leaves the existing
        // table as it is.
        super(context, NAME, null, 1);
        this.storage = new StorageAccess(context, this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so each name holds at most one value.
        db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the database on the first call and hands back the cached instance
        // after that.
        return getWritableDatabase();
    }

    public StorageAccess storageAccess() {
        return storage;
    }

    /** The stored value, or null when none is stored under the name. */
    public String getValue(String name) {
        // The try-with-resources closes the cursor on every path, including an early return.
        try (Cursor c = getDatabase().query("settings", new String[]{"value"}, "name = ?", new String[]{name}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Stores the value under the name; null removes it. */
    public void setValue(String name, String value) {
        if (value == null) {
            getDatabase().delete("settings", "name = ?", new String[]{name});
            return;
        }
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("value", value);
        // CONFLICT_REPLACE overwrites any row with the same name, so this works as an upsert.
        getDatabase().insertWithOnConflict("settings", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final boolean getFlag(String name, boolean fallback) {
        String value = getValue(name);
        // Only a missing value gives the fallback. Any stored text other than "true" (in any case)
        // reads as false.
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    @Override
    public boolean isSoundEnabled() {
        return getFlag("sound", true);
    }

    @Override
    public boolean isImageLoadingEnabled() {
        return getFlag("images", true);
    }

    @Override
    public boolean isAlternateAvailable() {
        // Sound and images default to on, and the alternate catalog defaults to off.
        return getFlag("catalog.alternate.available", false);
    }

    @Override
    public boolean isAlternateSelected() {
        return getFlag("catalog.alternate.selected", false);
    }
}
