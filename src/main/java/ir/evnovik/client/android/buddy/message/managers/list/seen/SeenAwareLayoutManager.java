package ir.evnovik.client.android.buddy.message.managers.list.seen;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that reports the position returned by findLastVisibleItemPosition to the listener after scrolling
 * to a position and after each layout pass; NO_POSITION is never reported.
 */
public class SeenAwareLayoutManager extends LinearLayoutManager {

    public final OnSeenListener seenListener;

    public SeenAwareLayoutManager(Context context, OnSeenListener seenListener) {
        super(context);
        this.seenListener = seenListener;
    }

    @Override
    public void onScrollStateChanged(int value) {
        super.onScrollStateChanged(value);
        notifySeenPosition();
    }

    public final void notifySeenPosition() {
        final int position = findLastVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            seenListener.onSeen(position);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        notifySeenPosition();
    }

    public interface OnSeenListener {
        void onSeen(int position);
    }
}
