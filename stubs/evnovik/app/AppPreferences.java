// Stand-in for androidx.preference.PreferenceManager under the name NarrationPlayer gives it: the
// app's default shared preferences.
package evnovik.app;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
