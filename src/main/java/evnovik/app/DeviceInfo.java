/*
 * Reports the Android device's identity for ItemInfo: the secure ANDROID_ID, the OS release with
 * its SDK level, a fixed app version and client name, and a readable model name.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Identifies the Android device.
 */
public class DeviceInfo implements ItemInfo {

    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public String getDevice() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getOs() {
        // For example, release 13 at SDK level 33 yields "13 (33)".
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    @Override
    public int getAppVersion() {
        return 85;
    }

    @Override
    public String getClient() {
        return "android";
    }

    @Override
    public String getDeviceModel() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The case-insensitive prefix test avoids repeating the maker. A model that already starts
        // with the manufacturer name is returned alone; otherwise the capitalized manufacturer is
        // prefixed.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public final String capitalize(String str) {
        // Null or empty input becomes "". Only the first character is upper-cased, and the rest is
        // kept unchanged.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }
}
