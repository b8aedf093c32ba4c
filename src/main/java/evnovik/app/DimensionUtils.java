/*
 * Converts a dp count to pixels using the display metrics of the given context's resources.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionUtils {
    public static final DimensionUtils INSTANCE = new DimensionUtils();

    /**
     * applyDimension scales by the display density, so 16 dp at a density of 2.0 gives 32.0; a
     * null context throws through throwNpe before any lookup.
     */
    public static final float dpToPx(Context context, int dp) {
        float px = 1.0F * (float) dp;
        if (context == null) {
            KotlinIntrinsics.throwNpe();
        }

        Resources resources = context.getResources();
        KotlinIntrinsics.checkExpressionValueIsNotNull(resources, "context!!.resources");
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, px, metrics);
    }
}
