// Stand-in for androidx.appcompat.app.AppCompatDelegate (shrunk name e; N = setDefaultNightMode).
package androidx.appcompat.app;

public abstract class e {
    public static final int MODE_NIGHT_NO = 1;
    private static int defaultNightMode = -1;

    public static void N(int mode) {
        defaultNightMode = mode;
    }
}
