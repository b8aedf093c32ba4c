// Stand-in for androidx.core.content.res.ResourcesCompat.getFont under the name the code gives it: a font
// resource of the app.
package evnovik.app;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourceFonts {
    public static Typeface getFont(Context context, int id) {
        // This stub needs API 26, unlike ResourcesCompat, which also serves older Android.
        return context.getResources().getFont(id);
    }
}
