/*
 * Static helpers that set or read the check mark of a CheckedTextView; the tint setters pass
 * through the nested Api21Impl to the view's own methods, while the drawable getter calls the view
 * directly.
 */
package evnovik.app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {

    public static void setCheckMarkTintList(CheckedTextView checkedTextView, ColorStateList colorStateList) {
        Api21Impl.setTintList(checkedTextView, colorStateList);
    }

    @Deprecated
    public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
        return checkedTextView.getCheckMarkDrawable();
    }

    public static void setCheckMarkTintMode(CheckedTextView checkedTextView, PorterDuff.Mode tintMode) {
        Api21Impl.setTintMode(checkedTextView, tintMode);
    }


    /**
     * Keeps the tint calls apart from the outer helpers; each method hands its argument to the
     * view unchanged.
     */
    public static class Api21Impl {
        public static void setTintList(CheckedTextView view, ColorStateList tint) {
            view.setCheckMarkTintList(tint);
        }


        public static void setTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
            view.setCheckMarkTintMode(tintMode);
        }
    }
}
