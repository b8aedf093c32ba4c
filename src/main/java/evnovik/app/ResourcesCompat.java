/*
 * Forwards a density-specific resource lookup straight to Resources.getValueForDensity, which
 * fills outVal.
 */
package evnovik.app;

import android.content.res.Resources;
import android.util.TypedValue;

public class ResourcesCompat {
  public static void getValueForDensity(
      Resources resources, int ii, int dpi, TypedValue outVal, boolean resolveRefs) {
    resources.getValueForDensity(ii, dpi, outVal, resolveRefs);
  }
}
