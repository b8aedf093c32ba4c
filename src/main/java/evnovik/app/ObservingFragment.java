/*
 * Dialog fragment that gets AppServices when created, hands itself to the dispatcher's
 * deliverResult on start and deliverError on stop, and calls onLoginRequired when the session is
 * not logged in.
 */
package evnovik.app;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ObservingFragment extends DialogFragment {
    public AppServices bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bus is set only here, so onStart and onStop rely on onCreate having run first.
        bus = AppHelper.getServices(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();

        bus.getDispatcher().deliverResult(this);

        if (!bus.getSession().isLoggedIn()) {
            onLoginRequired();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        bus.getDispatcher().deliverError(this);
    }

    /**
     * Empty by default; a subclass overrides it to react when onStart finds no logged-in session.
     */
    public void onLoginRequired() {

    }

}
