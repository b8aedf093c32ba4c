/*
 * Abstract cloneable base that keeps an optional list of transition listeners, which receive
 * start, end, cancel and pause callbacks with the holder passed in.
 */
package evnovik.app;

import java.util.ArrayList;

public abstract class ListenerHolder2 implements Cloneable {
    public ArrayList<TransitionListener> listeners = null;

    public interface TransitionListener {
        void onStart(ListenerHolder2 state);

        void onEnd(ListenerHolder2 state);

        void onCancel(ListenerHolder2 state);

        void onPause(ListenerHolder2 state);
    }

    @Override
    public ListenerHolder2 clone() {
        try {
            ListenerHolder2 clone = (ListenerHolder2) super.clone();
            ArrayList<TransitionListener> listeners = this.listeners;
            // The clone gets its own list, so adding or removing listeners on it leaves the source
            // list untouched. The listener objects themselves are shared, and a null list stays
            // null.
            if (listeners != null) {
                clone.listeners = new ArrayList<>();
                int length = listeners.size();
                for (int j = 0; j < length; ++j) {
                    clone.listeners.add(listeners.get(j));
                }
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached.
            throw new AssertionError();
        }
    }
}
