/*
 * Manages the RECORD_AUDIO permission for voice features. checkPermission asks the system on first
 * use; after a denial it shows a rationale instead, either as a dialog or as a snackbar, and both
 * lead to the app settings page. The activity must pass its permission result to
 * onPermissionResult, which records the outcome and notifies the callback on a grant.
 */
package evnovik.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class VoicePermission {

    public PermissionCallback callback;

    public boolean granted;

    public boolean asked;

    public boolean requestPermission(Activity activity) {
        return checkPermission(activity, true);
    }

    public boolean checkPermission(final Activity activity, boolean flag) {
        // After one denied attempt, the system is not asked again until onSettingsReturn clears
        // asked.
        if (asked && !granted) {
            showRationale(activity, flag);

            return false;
        }

        asked = true;

        if (ColorUtils.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            granted = false;

            // The method returns false at once; the answer arrives later through
            // onPermissionResult with the same request code 2173.
            PermissionRequester.requestPermissions(activity, new String[] { Manifest.permission.RECORD_AUDIO }, 2173);

            return false;
        }

        granted = true;

        return true;
    }

    public final void onSettingsReturn(final Activity activity, AlertDialog dialog, DialogAction action) {
        // Clearing asked makes the next check query the system again after the user comes back
        // from settings.
        asked = false;

        AppHelper.openAppSettings(activity, 2173);
    }

    public final void showRationale(Activity activity, boolean flag) {
        if (flag) {
            new AlertDialog.Builder(activity).title(R.string.error).content(R.string.voice_permission_needed).positiveText(R.string.device_app_settings_page).negativeText(R.string.cancel).onPositive((r, i) -> {
                onSettingsReturn(activity, r, i);
            }).build().show();
        } else {
            View view = activity.findViewById(R.id.root);
            // When the layout has no root id, the snackbar uses the window's root view instead,
            // and it stays for 1000 ms.
            Snackbar.make(view == null ? activity.getWindow().getDecorView().getRootView() : view, R.string.voice_permission_needed_short, 1000).setAction(R.string.device_app_settings_page, target -> {
                onSettingsReturn(activity, null, null);
            }).setActionTextColor(ColorUtils.getColor(activity, R.color.white)).show();
        }
    }

    public void onPermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 2173) {
            // An empty result array, as from an interrupted request, leaves granted unchanged.
            if (grantResults.length > 0) {
                int i = grantResults[0];

                if (i == PackageManager.PERMISSION_GRANTED) {
                    granted = true;

                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (i == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }
        }
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {

        public void onGranted();
    }
}
