package evnovik.app;

import android.content.Context;

/**
 * The mafia screen's context: its strings.
 */
public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Formats the string resource with the arguments; an unknown id throws
     * Resources.NotFoundException.
     */
    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }
}
