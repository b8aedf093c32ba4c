package evnovik.app;

import android.content.Context;

/**
 * A helper of a screen: its context and the sound service it plays on.
 */
public abstract class ContextComponent {
    public final Context context;
    /**
     * Subclasses play the sound ids they load through this service.
     */
    public final SoundService target;

    public ContextComponent(Context context, SoundService target) {
        this.context = context;
        this.target = target;
    }
}
