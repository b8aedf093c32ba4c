/*
 * Loader for file URIs. It turns down any other scheme by returning null; otherwise it returns a
 * future at once. A task posted to the client's server then wraps the file in a FileDataStream,
 * completes the future and hands a result to the callback.
 */
package evnovik.app;

import java.io.File;
import java.net.URI;

public class FileUriLoader extends SimpleResourceLoader {

    public static final class FileFuture extends ChainableFuture<DataStream> {

    }

    @Override
    public ChainableFuture2<DataStream> load(final LoaderContext session, final LoadRequest request, final FutureCallback<ResourceLoader.Result> callback) {
        // A null scheme is also turned down; the prefix test accepts any scheme that begins with
        // "file".
        if (request.getUri().getScheme() == null || !request.getUri().getScheme().startsWith("file")) {
            return null;
        }
        final FileFuture future = new FileFuture();

        session.getClient().getServer().post(new Runnable() {
            @Override
            public void run() {
                File file = new File(URI.create(request.getUri().toString()));

                final FileDataStream drawable = new FileDataStream(session.getClient().getServer(), file);
                future.setResult(drawable);

                // The callback gets a null first argument and a result sized by file.length()
                // narrowed to int, marked as loaded from cache.
                callback.onError(null, new ResourceLoader.Result(
                        drawable,
                        (int) file.length(),
                        LoadSource.LOADED_FROM_CACHE,
                        null,
                        request));
            }
        });
        return future;
    }

}
