// Stand-in for AndroidX TextViewCompat's uniform auto-size under the name the app's widgets call it
// by: the text shrinks between the smallest and largest size to fit the view.
package evnovik.app;

import android.widget.TextView;

public final class AutoSizeHelper {
    public static void setUniformAutoSize(TextView view, int minSize, int maxSize, int step, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, step, unit);
    }
}
