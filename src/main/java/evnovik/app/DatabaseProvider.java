package evnovik.app;

import android.database.sqlite.SQLiteDatabase;

/**
 * Hands out the app's local database.
 */
public interface DatabaseProvider {
    /**
     * Returns the app's local SQLite database.
     */
    SQLiteDatabase getDatabase();
}
