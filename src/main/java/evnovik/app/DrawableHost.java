package evnovik.app;

import android.graphics.drawable.Drawable;

/**
 * Host of a single drawable whose presence and bounds can be queried and set.
 */
public interface DrawableHost {

  /** Returns whether a drawable is present. */
  boolean hasDrawable();

  /** Sets the drawable's bounds. */
  void setBounds(int left, int top, int right, int bottom);

  /** Sets the drawable. */
  void setDrawable(Drawable drawable);
}
