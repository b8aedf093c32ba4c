/*
 * Fans host lifecycle events out to delegates stored under string tags, in the map's iteration
 * order. A state counter records the last lifecycle step seen. A delegate added after onCreate is
 * handed to a BundleDispatcher posted on the main looper. Saved state is split per tag:
 * onSaveInstanceState stores each delegate's bundle under its tag, and onCreate gives each
 * delegate the sub-bundle under that same tag.
 */
package evnovik.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LifecycleCallbackManager {
    /**
     * Each single get, put or containsKey is synchronized on the map, so tags can be added from
     * another thread.
     */
    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    public Bundle savedState;
    /**
     * 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 paused, 5 stopped; activity
     * results, saving and dump leave it unchanged.
     */
    public int state = 0;

    public final LifecycleDelegate getCallback(String str, Class<?> cls) {
        // Returns null for an unknown tag; a stored delegate that is not an instance of cls makes
        // cast throw ClassCastException.
        return (LifecycleDelegate) cls.cast(callbacks.get(str));
    }

    public final void putCallback(String str, LifecycleDelegate delegate) {
        // A duplicate tag throws instead of replacing the existing delegate; the 59 only sizes the
        // message builder.
        if (callbacks.containsKey(str)) {
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(str).length() + 59).append("LifecycleCallback with tag ").append(str).append(" already added to this fragment.").toString());
        }
        callbacks.put(str, delegate);
        // A nonzero state means onCreate has already run for the others, so this delegate and its
        // tag go to a BundleDispatcher on a Handler built over the main looper.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new BundleDispatcher(this, delegate, str));
        }
    }

    public final void onCreate(Bundle bundle) {
        state = 1;
        // Kept so getSavedState can return it after onCreate returns.
        savedState = bundle;
        // A null bundle gives every delegate null; otherwise each gets the nested bundle under its
        // tag, or null if that tag was never saved.
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            ((LifecycleDelegate) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    public final void onStart() {
        state = 2;
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).onStart();
        }
    }

    public final void onResume() {
        state = 3;
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).onResume();
        }
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).onActivityResult(i, i2, intent);
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        // With a null bundle nothing is saved and no delegate is called.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
                // A fresh bundle per delegate keeps each delegate's keys apart, under the tag that
                // onCreate later reads back.
                Bundle bundle2 = new Bundle();
                ((LifecycleDelegate) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    public final void onPause() {
        state = 4;
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).onPause();
        }
    }

    public final void onStop() {
        state = 5;
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).onStop();
        }
    }

    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        Iterator it = callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleDelegate) it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    public final int getState() {
        return this.state;
    }

    public final Bundle getSavedState() {
        return this.savedState;
    }
}
