/*
 * Builds pending results that already hold their result when returned, since setResult runs before
 * the return.
 */
package evnovik.app;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Helper class to create immediate PendingResults
 */
public final class PendingResults {

    public static <R extends Result> PendingResult<R> immediateResult(final R result,
                                                                      final ApiClient client) {
        ConnectionResultUtils.checkNotNull(result, "Result must not be null");
        // A result whose status is success fails this check; only non-success results are accepted
        // here.
        ConnectionResultUtils.checkArgument(!result.getStatus().isSuccess(),
                "Status code must not be SUCCESS");
        final BasePendingResult<R> pendingResult = new ImmediatePendingResult<>(client, result);
        pendingResult.setResult(result);
        return pendingResult;
    }


    public static PendingResult<Status> immediateStatusResult(final Status status,
                                                              final ApiClient client) {
        // Unlike immediateResult, any status, success included, is accepted; only null is
        // rejected.
        ConnectionResultUtils.checkNotNull(status, "Result must not be null");
        final BasePendingResult<Status> statusPendingResult = new StatusPendingResult(client);
        statusPendingResult.setResult(status);
        return statusPendingResult;
    }
}
