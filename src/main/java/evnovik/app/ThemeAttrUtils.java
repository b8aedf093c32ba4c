/*
 * Resolves colors and color state lists from theme attributes and derives a disabled text color,
 * reusing static arrays and a per-thread TypedValue instead of allocating. Both lookup methods
 * write the attribute into TEMP_STATE_ARRAY, obtain a one-entry attribute array and recycle it in
 * finally. resolveDisabledColor takes the disabled-state color from a stateful list; otherwise it
 * scales the plain color's alpha by the theme's disabledAlpha. checkAppCompatTheme only logs when
 * the theme lacks its marker attribute.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttrUtils {

    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * A negative attribute id means that state is absent, so this set matches views that are not
     * enabled.
     */
    public static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
    public static final int[] ACTIVATED_STATE_SET = new int[] {android.R.attr.state_activated};
    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};
    public static final int[] SELECTED_STATE_SET = new int[] {android.R.attr.state_selected};
    public static final int[] NOT_PRESSED_NOT_FOCUSED_STATE_SET = new int[] {
        -android.R.attr.state_pressed, -android.R.attr.state_focused
    };

    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * One-slot scratch array that every lookup overwrites; the attribute array is obtained right
     * after each write, so the value is read before another call replaces it.
     */
    public static final int[] TEMP_STATE_ARRAY = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(StyleableAttrs.appCompatTheme);
        try {
            // A missing marker means the theme does not derive from an AppCompat theme; the code
            // logs this and does not throw.
            if (!a.hasValue(StyleableAttrs.appCompatThemeMarker)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that"
                        + " can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if the check throws.
            a.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int textColorSecondary) {
        int disabledColor;
        ColorStateList secondaryList = getThemeAttrColorStateList(context, textColorSecondary);

        // A list that is not stateful has one color for all states and offers no disabled variant,
        // so that case uses the alpha route below.
        if (secondaryList != null && secondaryList.isStateful()) {
            // If we have a ColorStateList for the secondary text color, use it's default color
            // and force it to use the correct disabled color
            disabledColor = secondaryList.getColorForState(DISABLED_STATE_SET,
                    secondaryList.getDefaultColor());
        } else {
            TypedValue tv = getTypedValue();

            // Else, let's retrieve the value from android:disabledAlpha and apply that
            // over the textColorSecondary
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
            // For example, an opaque color (alpha 255) with disabledAlpha 0.5 gets an alpha of
            // round(127.5) = 128.
            disabledColor = getThemeColorWithAlpha(context, textColorSecondary, tv.getFloat());
        }

        return disabledColor;
    }


    public static int getThemeAttrColor(Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        TintAttributeArray a = TintAttributeArray.obtainAttributes(context, null, TEMP_STATE_ARRAY);
        try {
            // Index 0 is the only attribute requested; 0 is the fallback argument.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getThemeColorWithAlpha(Context context, int attrThemeColor, float alpha) {
        int originalColor = getThemeAttrColor(context, attrThemeColor);
        int alphaColor = Math.round(Color.alpha(originalColor) * alpha);
        return ColorUtils2.withAlpha(originalColor, alphaColor);
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        TintAttributeArray a = TintAttributeArray.obtainAttributes(context, null, TEMP_STATE_ARRAY);
        try {
            // Index 0 matches the single attribute just written into TEMP_STATE_ARRAY.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = TYPED_VALUE_CACHE.get();
        // Created once per thread and then reused, so a caller must finish with the value before
        // the next call on that thread overwrites it.
        if (tv == null) {
            tv = new TypedValue();
            TYPED_VALUE_CACHE.set(tv);
        }
        return tv;
    }
}
