package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps whether a chat list is scrolled to its end, so that new lines follow there only then.
 */
public class MessageListScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView list;
    /**
     * Starts true, so a fresh list follows new lines before any scroll.
     */
    public boolean atEnd = true;

    public MessageListScrollListener(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        atEnd = RecyclerViewUtils.isAtEnd(recyclerView);
    }
}
