package evnovik.app;

import android.content.Context;

/**
 * The game catalog this client ships.
 */
public class ContextPointList extends PointList {
    public final Context context;

    public ContextPointList(Context context) {
        this.context = context;
    }
}
