package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A game's screen as the room's game page (BaseGameFragment) hosts it: its view, the orientation it
 * wants, whether its seats turn to the user's own, whether it handles player taps and its menu
 * itself, the objects that hear the room's bus, a redraw and a teardown.
 */
public
interface ContentHost {
    View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

    LayoutMode getLayoutMode();

    /** Whether the seats turn so that the user's own seat is the first player view. */
    boolean usesTimers();

    /** Whether the screen handles taps on players itself (through onPrepare's listener). */
    boolean isModal();

    void onPrepare(final ContentHostListener l);

    /** Whether the screen has its own menu button (getViewType) instead of the page's bottom bar. */
    boolean isLocked();

    int getViewType();

    Object[] getListeners();

    void showStatus();

    void releasePlayers();

    interface ContentHostListener {
        /**
         * Called with the seat of the player the user tapped.
         */
        void onResult(final int code);
    }
}
