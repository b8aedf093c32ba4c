package evnovik.app;

import android.content.Context;

/**
 * The application context, for the parts of the container that load resources or reach the system.
 */
public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        // Prefers the application context and falls back to the given one when that returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
