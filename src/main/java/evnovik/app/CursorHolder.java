/*
 * Wraps a public Cursor field that neither constructor assigns.
 */
package evnovik.app;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
        throw null;
    }

    public CursorHolder(byte[] bytes) {
    }
}
