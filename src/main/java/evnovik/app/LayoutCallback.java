/*
 * Scroll listener that also lays out one child, reporting its results through the given int array.
 */
package evnovik.app;

import android.view.View;

public interface LayoutCallback extends ScrollEventListener {
  void layoutChild(View child, int top, int height, int position,
                   int otherDimension, int layoutDirection, int[] result);
}
