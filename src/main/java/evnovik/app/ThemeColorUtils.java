/*
 * Reads the theme color attribute from the context's styled attributes, returning 0 when it holds
 * no color.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ThemeColorUtils {
  public static int resolveThemeColor(Context context) {
    TypedValue typedValue = new TypedValue();
    TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[] { Attrs.themeColor });
    int color = arr.getColor(0, 0);
    // Read before recycling; the array must not be used afterwards.
    arr.recycle();
    return color;
  }
}
