/*
 * Builds an API client by casting the options object to ThrowingKey and reading
 * ClientInfo.version, then throws a NullPointerException, so it never returns a client.
 */
package evnovik.app;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ApiDefinition.Builder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
        ThrowingKey throwingKey = (ThrowingKey) obj;
        int i = ClientInfo.version;
        throw null;
    }
}
