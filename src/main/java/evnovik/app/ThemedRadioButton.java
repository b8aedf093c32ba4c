/*
 * Radio button that can tint itself from theme colors. The constructor applies any tint given in
 * XML attributes and stores the theme-colors flag. The theme tint is applied when the flag is
 * turned on through the setter, or on attach if no tint is already set. The tint list is built
 * once per instance and cached.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ThemedRadioButton extends AppCompatRadioButton {
    public static final int DEF_STYLE_RES = StyleIds.radioButtonDefault;
    /**
     * Four state sets, each naming the same two state attributes, present or negated. Colors match
     * them by index and the first matching set wins, so order matters.
     */
    public static final int[][] STATE_COLOR_SETS = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context2, AttributeSet attrs) {
        this(context2, attrs, AttrIds.radioButtonStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colors = new int[STATE_COLOR_SETS.length];
            int primaryColor = ThemeColors.resolve(this, AttrIds.primaryColor);
            int onSurfaceColor = ThemeColors.resolve(this, AttrIds.onSurfaceColor);
            int surfaceColor = ThemeColors.resolve(this, AttrIds.surfaceColor);
            // Index 0 layers the primary color over surface at 1.0, index 1 the on-surface color
            // at 0.54, and indexes 2 and 3 on-surface at 0.38.
            colors[0] = ThemeColors.layer(surfaceColor, primaryColor, 1.0f);
            colors[1] = ThemeColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = ThemeColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = ThemeColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            this.tintList = new ColorStateList(STATE_COLOR_SETS, colors);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, such as one from the XML attribute, is kept, and the theme tint fills
        // in only when none is set.
        if (this.useMaterialThemeColors && ButtonTints.getTint(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors2) {
        this.useMaterialThemeColors = useMaterialThemeColors2;
        if (useMaterialThemeColors2) {
            ButtonTints.setTint(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTints.setTint(this, (ColorStateList) null);
        }
    }

    public ThemedRadioButton(Context context2, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the theme overlay before super. Attributes are then read
        // from getContext() so the overlay's values are seen, and the TypedArray is recycled once
        // read.
        super(ThemeOverlays.wrap(context2, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        Context context3 = getContext();
        TypedArray a = StyledAttrs.obtain(context3, attrs, ResourceIds.radioButtonAttrs, defStyleAttr, DEF_STYLE_RES);
        if (a.hasValue(ResourceIds.radioButtonTint)) {
            ButtonTints.setTint(this, ColorLists.fromAttributes(context3, a, ResourceIds.radioButtonTint));
        }
        this.useMaterialThemeColors = a.getBoolean(ResourceIds.radioButtonUseMaterialColors, false);
        a.recycle();
    }
}
