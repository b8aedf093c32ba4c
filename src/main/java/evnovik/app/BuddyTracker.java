/*
 * Batches per-buddy message IDs and flushes them once per second on the given Handler. track keeps
 * only the largest ID for each buddy in pending, and posts flushTask at most once while scheduled
 * is true. flushTask resolves each entry through the store, marks key "0" as seen locally, and
 * sends an extension request for every other key. It then empties pending and clears scheduled, so
 * the next track posts a fresh flush.
 */
package evnovik.app;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BuddyTracker {
    public final BuddyList settings;
    public final SmartFox account;
    public final Sink store;
    public final Handler handler;
    public final Map<String, Long> pending;
    public boolean scheduled;

    public BuddyTracker(SmartFox account, Sink sink, Handler exorcist, BuddyList buddyList) {
        this.settings = buddyList;
        this.account = account;
        this.store = sink;
        this.handler = exorcist;
        this.pending = new HashMap<>();
    }

    /**
     * Entries whose resolved ID is null or not positive are skipped, yet the clear at the end
     * still drops them.
     */
    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            Iterator<String> iterator = BuddyTracker.this.pending.keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String key = iterator.next();
                Long maxId = BuddyTracker.this.store.resolveMaxId(key, BuddyTracker.this.pending.get(key));
                if (maxId != null && maxId > 0) {
                    // Key "0" is handled locally instead of being sent
                    if (key.equals("0")) {
                        BuddyTracker.this.store.updateState(BuddyTracker.this.account.getUser().getName(), maxId, MessageState.Seen);
                        BuddyTracker.this.settings.getBuddyMap().put(key, BuddyTracker.this.store.getHolder(key, BuddyTracker.this.settings));
                    } else {
                        BuddyTracker.this.sendBuddyEvent(key, maxId);
                    }
                }
            }
            BuddyTracker.this.pending.clear();
            BuddyTracker.this.scheduled = false;
        }
    };

    public void track(String buddy, Long id) {
        if (buddy == null || id == null || id <= 0) return;

        Long currentMax = pending.get(buddy);
        // Only a larger ID replaces the stored one: after track("a", 5), track("a", 3) changes
        // nothing and track("a", 7) stores 7.
        if (currentMax == null || id > currentMax) {
            pending.put(buddy, id);
            if (!scheduled) {
                handler.postDelayed(flushTask, 1000);
                scheduled = true;
            }
        }
    }

    public final void sendBuddyEvent(String buddy, Long id) {
        Params params = new Params();
        params.putString("buddy", buddy);
        params.putLong("id", id);
        this.account.send(new ExtensionRequest("30.31-1", params));
    }

}
