/*
 * Applies the compound button's drawable and tint from XML attributes and code-set values.
 * loadFromAttributes picks the button drawable, trying buttonCompat before android:button, and
 * sets tint through CompoundButtonCompat. The setSupport* methods record a tint list or mode with
 * a "has" flag, then call applyButtonTint. That method tints a mutated wrapper of the current
 * drawable and puts it back on the button.
 */
package evnovik.app;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CompoundButtonHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * These flags let a tint set explicitly to null still be applied, which a plain null check on
     * the fields could not tell apart from no tint.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Flipped by toggleUpdating. Only the change from false to true re-applies the tint.
     */
    public boolean updating;
    public CompoundButtonHelper(CompoundButton button) {
        this.button = button;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.button.getContext(),
                attrs, StyleableIds.compoundButtonAttrs, defStyleAttr, 0);

        int buttonResource;

        // Stores the resolved attribute data on the view so layout inspection tools can read it.
        // This must happen before the array is recycled in the finally block.
        ViewCompat.saveAttributeDataForStyleable(
                this.button,
                this.button.getContext(),
                StyleableIds.compoundButtonAttrs,
                attrs,
                a.getWrappedTypeArray(),
                defStyleAttr, 0);

        // The finally block recycles the typed array even if loading a drawable throws an
        // exception that is not caught here.
        try {
            // Falls back to android:button when buttonCompat is missing, zero or fails to load.
            boolean buttonDrawableLoaded = false;
            // A buttonCompat id of 0 counts as missing. Only a successful load sets
            // buttonDrawableLoaded, which stops the android:button fallback below.
            if (a.hasValue(StyleableIds.compoundButtonButtonCompat)
                    && (buttonResource = a.getResourceId(StyleableIds.compoundButtonButtonCompat, 0)) != 0) {
                try {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(button
                            .getContext(), buttonResource));
                    buttonDrawableLoaded = true;
                } catch (Resources.NotFoundException ignore) {

                }
            }
            if (!buttonDrawableLoaded && a.hasValue(StyleableIds.compoundButtonAndroidButton)) {

                buttonResource = a.getResourceId(StyleableIds.compoundButtonAndroidButton, 0);
                if (buttonResource != 0) {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(button
                            .getContext(), buttonResource));
                }
            }

            if (a.hasValue(StyleableIds.compoundButtonButtonTint)) {
                CompoundButtonCompat.setButtonTintList(
                        this.button, a.getColorStateList(StyleableIds.compoundButtonButtonTint));
            }

            if (a.hasValue(StyleableIds.compoundButtonButtonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(
                        this.button, DrawableUtils.parseTintMode(a.getInt(StyleableIds.compoundButtonButtonTintMode, -1),
                                null));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns the id unchanged.
     */
    public int compatId(int id) {
        return id;
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTint = true;

        applyButtonTint();
    }

    public ColorStateList getSupportButtonTintList() {
        return buttonTintList;
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;

        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);

        // If there is no drawable, or no tint or mode has been set, the drawable is left exactly
        // as it is.
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Mutating the wrapped copy keeps the tint off other users of the same drawable state.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

            if (this.hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, this.buttonTintMode);
            }

            if (buttonDrawable.isStateful()) {
                // A new drawable does not know the button's current state, so it is given that
                // state before being installed.
                buttonDrawable.setState(this.button.getDrawableState());
            }
            // The tinted wrapper replaces the original, so a later call wraps the already-tinted
            // drawable again.
            this.button.setButtonDrawable(buttonDrawable);
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintMode;
    }

    public void toggleUpdating() {
        if (updating) {
            // Clearing the flag does not re-apply the tint. For example, two calls in a row apply
            // the tint once and leave updating false.
            updating = false;
        } else {
            updating = true;
            applyButtonTint();
        }
    }

}
