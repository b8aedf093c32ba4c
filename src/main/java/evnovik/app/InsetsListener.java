/*
 * Declares a callback that takes a view and its insets and returns insets.
 */
package evnovik.app;

import android.view.View;

public interface InsetsListener {

    public InsetsCompat onApplyInsets(View v, InsetsCompat insets);
}
