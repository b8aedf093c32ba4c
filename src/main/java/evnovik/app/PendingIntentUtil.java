/*
 * Builds PendingIntent flags that also carry a mutability flag.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentUtil {

    // 33554432 is FLAG_MUTABLE (API 31+), 67108864 is FLAG_IMMUTABLE
    public static int combineFlags(boolean mutable, int flags) {
        // An immutable request always adds the immutable flag. A mutable one adds the mutable flag
        // from API 31 on and nothing below it. So mutable=false with flags 0 yields 67108864.
        return (mutable ? Build.VERSION.SDK_INT >= 31 ? 33554432 : 0 : 67108864) | flags;
    }

    public static PendingIntent createActivityIntent(Context context, int requestCode, Intent intent, int flags, boolean mutable) {
        return PendingIntent.getActivity(context, requestCode, intent, combineFlags(mutable, flags));
    }
}
