/*
 * Forwards drawable and view add and remove calls to the overlay of one ViewGroup, taken once in
 * the constructor. Overlay content is drawn above the group's children and takes no part in
 * layout.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewGroupOverlayWrapper implements OverlayTarget {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(ViewGroup layout) {
        this.overlay = layout.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(View view) {
        // A view that already has a parent is first removed from that parent by the overlay.
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }
}
