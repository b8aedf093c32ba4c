/*
 * Lets callers reach a card's view, read its interactive and animating flags, and set its
 * background drawable and padding.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardDelegate {
    View getCardView();
    boolean isInteractive();
    boolean isAnimating();
    void setBackgroundDrawable(Drawable drawable);
    Drawable getBackgroundDrawable();
    void setPadding(int left, int top, int right, int bottom);
}
