/*
 * Callback that applies a float value to a Spannable, given a Context and another listener.
 */
package evnovik.app;

import android.content.Context;
import android.text.Spannable;

public interface SpanAnimationListener {
    void apply(Context context, Spannable spannable, float value, SpanAnimationListener listener) ;
}
