package evnovik.app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen clear of the system bars: its root below the status bar, its content frame above the navigation
 * bar.
 */
public final class InsetsHelper {
    /**
     * Only the root's top padding and the frame's bottom padding are replaced; their other sides
     * keep the padding they had.
     */
    public static void applyInsets(View root, View frame) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, a) -> {
            Insets bars = a.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            frame.setPadding(frame.getPaddingLeft(), frame.getPaddingTop(), frame.getPaddingRight(), bars.bottom);
            // The insets are returned as given, so they are not consumed here.
            return a;
        });
    }
}
