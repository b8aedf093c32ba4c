/*
 * Base for API calls bound to ApiRegistry.DEFAULT_API and the given client.
 */
package evnovik.app;

public abstract class GoogleApiCall extends com.google.android.gms.common.api.internal.a {
    public GoogleApiCall(ApiClient client) {
        super(ApiRegistry.DEFAULT_API, client);
    }
}
