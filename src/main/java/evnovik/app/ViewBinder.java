package evnovik.app;

import android.view.View;

/**
 * Abstract ViewAction that leaves bind(View) to its subclasses.
 */
public abstract class ViewBinder implements ViewAction {
   public abstract void bind(final View view);
}
