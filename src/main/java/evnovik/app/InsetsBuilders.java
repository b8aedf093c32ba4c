/*
 * Creates a fresh, empty WindowInsets.Builder on each call.
 */
package evnovik.app;

import android.view.WindowInsets;

public final class InsetsBuilders {
  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
