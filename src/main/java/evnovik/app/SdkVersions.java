/*
 * Reports whether the device runs API level 33 or higher.
 */
package evnovik.app;

import android.os.Build;

public final class SdkVersions {

    public static boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
