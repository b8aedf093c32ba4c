// Stand-in for androidx.core.view.ViewCompat.
package androidx.core.view;

import android.view.View;

import evnovik.app.WindowInsetsListener;

public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, WindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
