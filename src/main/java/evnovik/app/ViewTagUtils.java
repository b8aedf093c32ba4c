package evnovik.app;

import android.view.View;

/**
 * Stores a ViewTag on a view under the ViewTagKeys.viewTag key after a not-null check on the view.
 */
public final class ViewTagUtils {
    public static final void setTag(View view, ViewTag viewTag) {
        KotlinIntrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTagKeys.viewTag, viewTag);
    }
}
