// Stand-in for androidx.core.view.ViewCompat (shrunk name a83; H0 = setOnApplyWindowInsetsListener).
package evnovik.app;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class a83 {
    public static void H0(View view, WindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
