/*
 * A Fragment that keeps listeners in insertion order; adding a duplicate leaves the set unchanged
 * and returns false.
 */
package evnovik.app;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenableFragment<S> extends Fragment {
    public final LinkedHashSet<Listener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(Listener<S> listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
