/*
 * Chooses the URI handler for the running Android version: Api24Handler from API level 24 on, and
 * LegacyHandler below that.
 */
package evnovik.app;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriHandlerFactory {
    public static UriHandlers.Handler create(Context context, Uri resourceUri) {
        if (Build.VERSION.SDK_INT < 24) {
            return new UriHandlers.LegacyHandler(context, resourceUri);
        }
        return new UriHandlers.Api24Handler(context, resourceUri);
    }
}
