package evnovik.app;

import android.widget.ListView;

/**
 * An adapter view popup
 */
public interface ListPopup {

    /**
     * Returns true if the popup is showing
     *
     * @return true if the popup is showing
     */
    boolean isShowing();

    /**
     * Show the popup
     */
    void show();

    /**
     * Dismiss the popup
     */
    void dismiss();

    /**
     * Returns the list view
     *
     * @return the list view
     */
    ListView getListView();
}
