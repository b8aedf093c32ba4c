// Stand-in for androidx.core.content.ContextCompat under the name most of the code gives it: colours,
// drawables and permission checks from the context.
package evnovik.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ColorUtils {
    public static int getColor(Context context, int id) {
        // These need API 23; ContextCompat also covers older versions.
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
