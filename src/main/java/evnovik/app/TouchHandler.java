/*
 * Handles a touch on a view given a TouchState; each state keeps a Bundle set through
 * restoreState, and seven empty final subclasses mark different state kinds.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.View;

public interface TouchHandler {
    boolean dispatchTouch(View view, TouchState state);
    abstract class TouchState {
        public Bundle bundle;

        public void restoreState(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    final class StateB extends TouchState {
    }

    final class StateC extends TouchState {
    }

    final class StateG extends TouchState {
    }

    final class StateH extends TouchState {
    }

    final class StateE extends TouchState {
    }

    final class StateF extends TouchState {
    }

    final class StateD extends TouchState {
    }
}
