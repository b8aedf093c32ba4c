/*
 * Resources wrapper that routes getDrawable through DrawableManager while its Context is still
 * reachable. When the Context is gone, it falls back to the base resources.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ResourcesWrapper extends BaseResourcesWrapper {

    /**
     * A weak reference, so holding this wrapper does not keep the Context alive.
     */
    public final WeakReference<Context> contextRef;

    public static boolean vectorEnabled;

    public ResourcesWrapper(Context context, Resources base) {
        super(base);
        contextRef = new WeakReference<>(context);
    }

    public static boolean isVectorEnabled() {
        return vectorEnabled;
    }

    public static void setVectorEnabled(boolean enabled) {
        vectorEnabled = enabled;
    }

    public static boolean shouldSkipVector() {
        // The flag is read but does not affect the result, which is always false.
        isVectorEnabled();
        return false;
    }

    @Override
    public Drawable getDrawable(int id) {
        final Context c = contextRef.get();
        if (c != null) {
            return DrawableManager.get().onDrawableLoadedFromResources(c, this, id);
        }

        // Used once the Context has been garbage collected.
        return superGetDrawable(id);
    }
}
