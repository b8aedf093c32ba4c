/*
 * A ConverterFactory whose three methods return null for every argument. Callers get no converter,
 * no config future and no context future, so they must handle null.
 */
package evnovik.app;

import android.content.Context;

import java.lang.reflect.Type;

public class NullConverterFactory implements ConverterFactory {
    @Override
    public <T> TypedMarker<T> createConverter(HttpClient client, ClientConfig config, Type value) {
        return null;
    }

    @Override
    public ChainableFuture2<ClientConfig> loadConfig(Context context, HttpClient client, ClientConfig config) {
        return null;
    }

    @Override
    public ChainableFuture2<RequestContext> createContext(HttpClient client, ClientConfig config, FutureCallback<ConverterFactory.Listener> callback) {
        return null;
    }
}
