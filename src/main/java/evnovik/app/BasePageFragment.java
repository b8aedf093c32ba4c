package evnovik.app;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments: it reaches the container, hears the bus while started, and is told
 * each time it shows.
 */
public class BasePageFragment extends Fragment {
    public AppServices services;
    /** The container again, as the room's pages reach the room through it. */
    public AppServices session;
    public AppServices roomState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These are set in onAttach, so they are ready before onCreate and every later callback.
        services = AppHelper.getServices(context);
        session = services;
        roomState = services;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment hears the bus from onStart to onStop, the same span BaseActivity uses.
        services.getDispatcher().deliverResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three hooks run in this order on every resume, not only the first.
        onVisible();
        saveGameSelection();
        onRoomReady();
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

    /** Runs each time the fragment shows, last, so a room page can draw the room as it is now. */
    public void onRoomReady() {
    }
}
