package evnovik.app;

import android.content.Context;

/**
 * Finds the app's string resources by name.
 */
public class ResourceSource {
    public final Context context;

    public ResourceSource(Context context) {
        this.context = context;
    }

    public int resolve(String name) {
        // Gives 0 when the app has no string of that name.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
