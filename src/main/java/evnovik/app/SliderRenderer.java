/*
 * Operations for drawing and styling a CardDelegate: color, elevation, radius, margin, alpha,
 * position and visibility. Every call except hideAll takes the delegate as an argument, so one
 * renderer can serve many delegates.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;

public interface SliderRenderer {
    ColorStateList getColor(CardDelegate delegate);

    float getElevation(CardDelegate delegate);

    void setElevation(CardDelegate delegate, float f);

    float getAlpha(CardDelegate delegate);

    float getMargin(CardDelegate delegate);

    float getRadius(CardDelegate delegate);

    float getX(CardDelegate delegate);

    void hide(CardDelegate delegate);

    void hideAll();

    /**
     * Sets up a delegate with a context, a color list and three floats.
     */
    void initialize(CardDelegate delegate, Context context, ColorStateList colorStateList, float f, float f2, float f3);

    void reset(CardDelegate delegate);

    void setRadius(CardDelegate delegate, float f);

    void setColor(CardDelegate delegate, ColorStateList colorStateList);

    void setMargin(CardDelegate delegate, float f);

    void show(CardDelegate delegate);
}
