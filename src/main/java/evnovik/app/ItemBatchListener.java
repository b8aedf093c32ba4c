/*
 * Callback that receives a batch of item suppliers and its start and end bounds.
 */
package evnovik.app;

import java.util.Collection;

public interface ItemBatchListener<T, U> {
    void onBatch(Collection<Supplier<T>> items, U extra, int batchStart, int batchEnd);
}
