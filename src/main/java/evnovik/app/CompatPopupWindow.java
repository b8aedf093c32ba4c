/*
 * PopupWindow subclass that reads its overlap-anchor flag and background from styled attributes
 * when it is constructed. Overlap-anchor has two paths, chosen by a compile-time flag. In one,
 * PopupWindowCompat handles it. In the other, the flag is stored and each showAsDropDown or update
 * call moves the popup up by the anchor's height.
 */
package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class CompatPopupWindow extends PopupWindow {
    // When true, overlap-anchor is emulated by shifting the y offset instead of using PopupWindowCompat.
    public static final boolean COMPAT_OVERLAP_ANCHOR_ENABLED = false;

    /**
     * Read only by the y-offset adjustments below, and set only when COMPAT_OVERLAP_ANCHOR_ENABLED
     * is true.
     */
    public boolean overlapAnchor;

    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                StyleableIds.popupWindowAttrs, defStyleAttr, defStyleRes);
        // Overlap is changed only when the style supplies the attribute, so an unset attribute
        // leaves the platform default in place.
        if (a.hasValue(StyleableIds.popupWindowOverlapAnchor)) {
            setOverlapAnchor(a.getBoolean(
                    StyleableIds.popupWindowOverlapAnchor, false));
        }

        setBackgroundDrawable(a.getDrawable(StyleableIds.popupWindowPopupBackground));
        // The typed array is recycled only after both values have been read from it.
        a.recycle();
    }

    public final void setOverlapAnchor(boolean overlapAnchor) {
        if (COMPAT_OVERLAP_ANCHOR_ENABLED) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupWindowCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (COMPAT_OVERLAP_ANCHOR_ENABLED && overlapAnchor) {
            // Moves the popup up by the anchor's full height so it covers the anchor. For example,
            // a 48 px anchor with yoff 10 gives yoff -38.
            yoff -= anchor.getHeight();
        }

        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (COMPAT_OVERLAP_ANCHOR_ENABLED && overlapAnchor) {
            yoff -= anchor.getHeight();
        }

        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (COMPAT_OVERLAP_ANCHOR_ENABLED && overlapAnchor) {
            yoff -= anchor.getHeight();
        }

        super.update(anchor, xoff, yoff, width, height);
    }
}
