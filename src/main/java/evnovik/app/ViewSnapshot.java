/*
 * Captures a view's drawing cache at construction. load then composes it with a source on the main
 * thread and hands the resulting bitmap to the listener. The shared pool only moves the work off
 * the caller's thread before posting back.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewSnapshot {
    /**
     * Shared by all instances; idle threads are reused and new ones are created as needed.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final SnapshotSource source;
    /**
     * Held weakly so a pending load does not keep the context alive; compose may then receive
     * null.
     */
    public final WeakReference<Context> contextRef;
    public final Bitmap snapshot;
    public final SnapshotListener listener;

    public ViewSnapshot(View snapshotContainer, SnapshotSource source, SnapshotListener listener) {
        this.source = source;
        this.listener = listener;
        contextRef = new WeakReference<>(snapshotContainer.getContext());
        snapshotContainer.setDrawingCacheEnabled(true);
        // Destroying the old cache makes getDrawingCache redraw the view now instead of returning
        // a stale bitmap.
        snapshotContainer.destroyDrawingCache();
        snapshotContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        snapshot = snapshotContainer.getDrawingCache();
    }

    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                // With no listener, nothing is posted and the snapshot is dropped.
                if (listener != null) {
                    // The result is composed and delivered on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSnapshotReady(SnapshotCompositor.compose(context, snapshot, source));
                        }
                    });
                }
            }
        });
    }

    public interface SnapshotListener {
        void onSnapshotReady(Bitmap snapshot);
    }
}
