package evnovik.app;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments: it reaches the container, hears the bus while started, and is told
 * each time it shows.
 */
public class BaseFragment2 extends Fragment {
    public AppServices services;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        services = AppHelper.getServices(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        services.getDispatcher().deliverResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        saveGameSelection();
    }

    @Override
    public void onStop() {
        services.getDispatcher().deliverError(this);
        super.onStop();
    }

    /** Runs each time the fragment shows. */
    public void onVisible() {
    }

    /** Runs each time the fragment shows, after onVisible, so a page can take up its chosen game again. */
    public void saveGameSelection() {
    }
}
