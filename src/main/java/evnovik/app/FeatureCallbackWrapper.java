/*
 * API call that passes its feature list, flag and code to ApiCall; on a connection result, it
 * hands the client and task source to the consumer built from the stored callback.
 */
package evnovik.app;

import com.google.android.gms.common.Feature;

public final class FeatureCallbackWrapper extends ApiCall {
    public final ApiCall.Callback callback;

    public FeatureCallbackWrapper(ApiCall.Callback callback, Feature[] features, boolean flag, int code) {
        super(features, flag, code);
        this.callback = callback;
    }

    @Override
    public final void onConnectionResult(ClientApi.Client client, TaskSource taskCompletionSource) {
        ApiCall.Callback.consumerOf(this.callback).accept(client, taskCompletionSource);
    }
}
