// Stand-in for androidx.core.view.WindowInsetsCompat (shrunk name fc3; f = getInsets; p = Type, p.f() = systemBars),
// over the platform WindowInsets.
package evnovik.app;

import androidx.core.graphics.Insets;
import android.view.WindowInsets;

public final class fc3 {
    public final WindowInsets insets;

    public fc3(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets f(int typeMask) {
        android.graphics.Insets i = insets.getInsets(typeMask);
        return new Insets(i.left, i.top, i.right, i.bottom);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public static final class p {
        public static int f() {
            return WindowInsets.Type.systemBars();
        }
    }
}
