/*
 * Static pass-throughs for a CompoundButton's button drawable, tint list and tint mode. Each outer
 * method forwards to a nested helper, DrawableImpl for the drawable and TintImpl for tint, and
 * each helper calls the matching CompoundButton method directly, with no version check and no
 * caching.
 */
package evnovik.app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {

    public static Drawable getButtonDrawable(CompoundButton compoundButton)
    {
        return DrawableImpl.getDrawable(compoundButton);
    }

    public static ColorStateList getButtonTintList(CompoundButton compoundButton)
    {
        return TintImpl.getTintList(compoundButton);
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton)
    {
        return TintImpl.getTintMode(compoundButton);
    }

    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList tint)
    {
        TintImpl.setTintList(compoundButton,tint);
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode tintMode)
    {
        TintImpl.setTintMode(compoundButton,tintMode);
    }

    /**
     * Reads the drawable through the widget's own getter, which gives null when no button drawable
     * is set.
     */
    public static class DrawableImpl
    {
        public static Drawable getDrawable(CompoundButton compoundButton) {
            return compoundButton.getButtonDrawable();
        }

    }

    /**
     * Groups the tint getters and setters, so a list or mode set here is read back through the
     * same widget by getTintList or getTintMode.
     */
    public static class TintImpl
    {

        public static PorterDuff.Mode getTintMode(CompoundButton compoundButton)
        {
            return compoundButton.getButtonTintMode();
        }

        public static void setTintList(CompoundButton compoundButton, ColorStateList tint)
        {
            compoundButton.setButtonTintList(tint);
        }

        public static ColorStateList getTintList(CompoundButton compoundButton)
        {
            return compoundButton.getButtonTintList();
        }

        public static void setTintMode(CompoundButton compoundButton, PorterDuff.Mode tintMode)
        {
            compoundButton.setButtonTintMode(tintMode);
        }

    }

}
