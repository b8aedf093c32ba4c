/*
 * Submenu popup whose M first runs the superclass version, then passes the same force-show-icon
 * flag to the object from i0, cast to e.
 */
package evnovik.app;

import android.content.Context;

public class SubmenuPopup extends androidx.appcompat.view.menu.l {
    public SubmenuPopup(Context context, AppMenu subMenu, androidx.appcompat.view.menu.g anchorMenu) {
        super(context, subMenu, anchorMenu);
    }

    @Override
    public void M(boolean forceShowIcon) {
        super.M(forceShowIcon);
        ((androidx.appcompat.view.menu.e) this.i0()).M(forceShowIcon);
    }
}
