/*
 * Attaches a tag to a view under key g22.a, replacing any previous value.
 */
package evnovik.app;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setViewTag(View view, s83 tag) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(g22.a, tag);
    }
}
