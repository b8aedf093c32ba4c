/*
 * A BasePendingResult bound to an ApiClient that, on failure, hands back the given Status object
 * itself as the result.
 */
package evnovik.app;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return status;
    }
}
