/*
 * Implements card operations by keeping shape state in a RoundedCardDrawable set as the card's
 * background, and by using the view's own elevation for its shadow. initialize installs that
 * drawable first, and every other method that calls getCardDelegate depends on it being there.
 * Each radius change recomputes padding through updatePadding.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationCardViewImpl implements CardViewOperations {

    @Override
    public void setRadius(CardDelegate delegate, float radius) {
        getCardDelegate(delegate).setRadius(radius, delegate.isInteractive(), delegate.isAnimating());
        updatePadding(delegate);
    }

    /**
     * Non-interactive cards get no padding. Otherwise both paddings are rounded up, so a computed
     * 4.2 pixels becomes 5, and each value is applied to both sides of its axis.
     */
    @Override
    public void updatePadding(CardDelegate delegate) {
        if (!delegate.isInteractive()) {
            delegate.setPadding(0, 0, 0, 0);
            return;
        }
        float radius = getRadius(delegate);
        float cornerRadius = getCornerRadius(delegate);
        int hPadding = (int) Math.ceil(ShadowPadding.calculateHorizontalPadding(radius, cornerRadius, delegate.isAnimating()));
        int vPadding = (int) Math.ceil(ShadowPadding.calculateVerticalPadding(radius, cornerRadius, delegate.isAnimating()));
        delegate.setPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public float getRadius(CardDelegate delegate) {
        return getCardDelegate(delegate).getRadius();
    }

    @Override
    public void setShadowSize(CardDelegate delegate, float radius) {
        getCardDelegate(delegate).setShadowSize(radius);
    }

    @Override
    public ColorStateList getBackgroundColor(CardDelegate delegate) {
        return getCardDelegate(delegate).getBackgroundColor();
    }

    /**
     * Maximum and minimum elevation are both twice the corner radius, so a corner radius of 8
     * reports 16 for each.
     */
    @Override
    public float getMaxElevation(CardDelegate delegate) {
        return getCornerRadius(delegate) * 2.0F;
    }

    @Override
    public float getMinElevation(CardDelegate delegate) {
        return getCornerRadius(delegate) * 2.0F;
    }

    @Override
    public void setElevation2(CardDelegate delegate, float elevation) {
        delegate.getCardView().setElevation(elevation);
    }

    @Override
    public void initialize(CardDelegate delegate, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        RoundedCardDrawable background = new RoundedCardDrawable(color, radius);
        delegate.setBackgroundDrawable(background);
        View cardView = delegate.getCardView();
        // Clips the view's content to its outline, which on Android comes from the background
        // drawable by default.
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        setRadius(delegate, maxElevation);
    }

    @Override
    public float getElevation2(CardDelegate delegate) {
        return delegate.getCardView().getElevation();
    }

    /**
     * Reapplies the stored radius, which also recomputes padding from the current interactive and
     * animating flags; refreshCorners does exactly the same.
     */
    @Override
    public void refreshRadius(CardDelegate delegate) {
        setRadius(delegate, getRadius(delegate));
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void refreshCorners(CardDelegate delegate) {
        setRadius(delegate, getRadius(delegate));
    }

    @Override
    public float getCornerRadius(CardDelegate delegate) {
        return getCardDelegate(delegate).getCornerRadius();
    }

    @Override
    public void setBackgroundColor(CardDelegate delegate, ColorStateList color) {
        getCardDelegate(delegate).setBackgroundColor(color);
    }

    /**
     * The cast throws ClassCastException if the background has been replaced by another drawable
     * type.
     */
    public final RoundedCardDrawable getCardDelegate(CardDelegate delegate) {
        return (RoundedCardDrawable) delegate.getBackgroundDrawable();
    }
}
