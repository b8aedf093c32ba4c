// Stand-in for androidx.core.app.ActivityCompat.requestPermissions under the name the code gives it.
package evnovik.app;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This stub needs Android 6.0 (API 23); ActivityCompat also works on older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
