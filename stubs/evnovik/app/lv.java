// Stand-in for androidx.core.content.ContextCompat (shrunk name lv; b = getColor).
package evnovik.app;

import android.content.Context;

public final class lv {
    public static int b(Context context, int color) {
        return context.getColor(color);
    }
}
