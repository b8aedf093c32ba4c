// Stand-in for androidx.appcompat.app.AppCompatDelegate.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    private static int defaultNightMode = -1;

    public static void setDefaultNightMode(int mode) {
        // Only stores the mode; AppCompat also applies it to running activities.
        defaultNightMode = mode;
    }
}
