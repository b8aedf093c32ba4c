/*
 * Adapts TouchExplorationListener to AccessibilityManager's touch exploration state callback.
 * Adding and removing each wrap the listener in a new TouchListenerWrapper. Removal can still
 * match the wrapper added earlier, because wrappers are equal and hash the same whenever their
 * wrapped listeners are equal. The wrapper forwards each state change to the listener it holds.
 */
package evnovik.app;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationHelper {
    @Deprecated
    public static boolean addTouchListener(AccessibilityManager am, TouchExplorationListener listener) {
            // Returns the AccessibilityManager's result for adding the new wrapper.
            return am.addTouchExplorationStateChangeListener(new TouchListenerWrapper(listener));
    }

    @Deprecated
    public static boolean removeTouchListener(
            AccessibilityManager am, TouchExplorationListener listener) {
            return am.removeTouchExplorationStateChangeListener(
                    new TouchListenerWrapper(listener));
    }

    public static final class TouchListenerWrapper implements
            AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchListenerWrapper(TouchExplorationListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TouchListenerWrapper)) {
                return false;
            }

            TouchListenerWrapper otherWrapper = (TouchListenerWrapper) other;

            // Equality follows the wrapped listener rather than wrapper identity, which lets a
            // fresh wrapper match a registered one.
            return this.listener.equals(otherWrapper.listener);
        }

        @Override
        public int hashCode() {
            // Uses the wrapped listener's hash so it agrees with equals.
            return this.listener.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            this.listener.onTouchExplorationStateChanged(enabled);
        }
    }


    public interface TouchExplorationListener {
        /**
         * Callback invoked when touch exploration starts or stops.
         *
         * @param enabled Whether touch exploration is enabled or not.
         */
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
