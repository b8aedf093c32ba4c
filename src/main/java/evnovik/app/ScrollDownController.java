package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The chat's "go down" button: the list starts at its newest message, the button shows while the user
 * reads older ones and takes him down again, and the listener hears when the newest is in view.
 */
public class ScrollDownController extends RecyclerView.OnScrollListener {
    public final RecyclerView list;
    public final FloatingActionButton button;
    public final AttachmentsListener listener;
    /**
     * Set on the first load, so only the first batch of messages jumps the list to the end.
     */
    public boolean loaded;

    public ScrollDownController(RecyclerView list, FloatingActionButton button, AttachmentsListener listener) {
        this.list = list;
        this.button = button;
        this.listener = listener;
        button.setOnClickListener(v -> scrollDown());
        list.addOnScrollListener(this);
    }

    /**
     * Later loads keep the user's scroll position.
     */
    public void onMessagesLoaded(List<BuddyMessage> messages) {
        if (!loaded) {
            loaded = true;
            scrollDown();
        }
    }

    public final void scrollDown() {
        // Skipped when there is no adapter or the list is empty; with 5 items the list scrolls to
        // position 4.
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        button.setVisibility(View.GONE);
        // The listener is told even if the list was already at the end.
        listener.onScrolledDown();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll, so the listener may hear onScrolledDown many times in a row.
        boolean atEnd = RecyclerViewUtils.isAtEnd(recyclerView);
        button.setVisibility(atEnd ? View.GONE : View.VISIBLE);
        if (atEnd) listener.onScrolledDown();
    }
}
