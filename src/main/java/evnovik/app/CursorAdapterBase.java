/*
 * Abstract cursor adapter that creates list and drop-down rows by inflating layout resources. The
 * constructor sets both to the same layout and gets the inflater from the context's system
 * services.
 */
package evnovik.app;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CursorAdapterBase extends BaseCursorAdapter {
    public int dropDownLayout;
    public LayoutInflater inflater;
    public int layoutResource;

    @Deprecated
    public CursorAdapterBase(Context appCtx, int cursorLayout, Cursor cursor, boolean autoRequery) {
        super(appCtx, cursor, autoRequery);
        this.layoutResource = cursorLayout;
        this.dropDownLayout = cursorLayout;
        this.inflater = (LayoutInflater) appCtx.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false keeps the row unattached while still using parent for its layout params.
        return this.inflater.inflate(this.layoutResource, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(this.dropDownLayout, parent, false);
    }
}
