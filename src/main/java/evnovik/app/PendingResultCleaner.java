/*
 * When garbage-collected, runs the held pending result through two static BasePendingResult
 * helpers, then the normal finalization.
 */
package evnovik.app;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {
    public final BasePendingResult result;

    public PendingResultCleaner(BasePendingResult result, PendingResultMarker marker) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.k(BasePendingResult.i(this.result));
        super.finalize();
    }
}
