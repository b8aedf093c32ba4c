/*
 * Passes the outcome of a font request to a listener, using the typeface given at construction
 * when the request fails; after cancel() is called, results are dropped.
 */
package evnovik.app;

import android.graphics.Typeface;

public final class FontCallback extends FontCallbackBase {
    public final TypefaceListener listener;
    public final Typeface typeface;
    public boolean cancelled;

    public FontCallback(TypefaceListener listener_, Typeface typeface) {
        this.typeface = typeface;
        listener = listener_;
    }

    @Override
    public void onFailed(int reason) {
        applyFont(typeface);
    }

    @Override
    public void onRetrieved(Typeface typeface_, boolean syntheticFallback) {
        applyFont(typeface_);
    }

    public void cancel() {
        cancelled = true;
    }

    public final void applyFont(Typeface typeface_) {
        // Checked on each delivery, so a cancel after one result still blocks any later one.
        if (!cancelled) {
            listener.onTypefaceLoaded(typeface_);
        }
    }

    public interface TypefaceListener {
        void onTypefaceLoaded(Typeface typeface);
    }
}
