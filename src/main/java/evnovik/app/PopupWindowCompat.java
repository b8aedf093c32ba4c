/*
 * Static helpers that forward to PopupWindow. Overlap-anchor and window-layout-type calls go
 * through the nested Api class. The deprecated showAsDropDown calls the platform directly with an
 * x offset, a y offset and a gravity.
 */
package evnovik.app;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {
    public static class Api {
        /**
         * PopupWindow gained setOverlapAnchor and setWindowLayoutType in API 23, so these calls
         * need that level.
         */
        public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
            popupWindow.setOverlapAnchor(z);
        }

        public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
            popupWindow.setWindowLayoutType(i);
        }
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
        Api.setOverlapAnchor(popupWindow, z);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        Api.setWindowLayoutType(popupWindow, i);
    }

    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        popupWindow.showAsDropDown(view, i, i2, i3);
    }
}
