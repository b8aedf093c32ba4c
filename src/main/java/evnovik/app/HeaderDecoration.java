package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's date headers over its messages, from the header source; recomputed after each change.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    public final SystemMessageAdapter headers;
    /**
     * False once invalidateHeaders is called after a change to the messages.
     */
    public boolean valid;

    public HeaderDecoration(SystemMessageAdapter headers) {
        this.headers = headers;
    }

    public void invalidateHeaders() {
        valid = false;
    }
}
