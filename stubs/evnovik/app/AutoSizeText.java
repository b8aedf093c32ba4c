// Stand-in for androidx.core.widget.TextViewCompat's auto-size setting under the name the code gives it:
// hands on to the platform TextView (API 26 and up).
package evnovik.app;

import android.widget.TextView;

public final class AutoSizeText {
    public static void configure(TextView view, int min, int max, int step, int unit) {
        // Platform only; TextViewCompat also covers older APIs.
        view.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
    }
}
