/*
 * Loads resources whose URI scheme begins with "content" through Android's ContentResolver. load
 * returns null for any other scheme; otherwise it returns a future at once and does the opening
 * later on the server loop. The stream is wrapped in a StreamEmitter, which both completes the
 * future and is handed to the callback.
 */
package evnovik.app;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

public class ContentUriLoader extends BaseLoader {

	@Override
	public ChainableFuture2<DataSource> load(final LoaderHost context, final LoadRequest request,
									 final FutureCallback<ResourceLoader.LoadResult> callback) {
		// A missing scheme is checked first, so startsWith is never called on null.
		if (request.getUri().getScheme() == null || !request.getUri().getScheme().startsWith("content")) {
			return null;
		}

		final SimpleResultFuture future = new SimpleResultFuture();

		// The returned future is not complete yet: the resolver is only queried when this Runnable
		// runs on the loop.
		context.getServer().getLoop().post(new Runnable() {
			@Override
			public void run() {
				try {
					ContentResolver contentResolver = context.getContext().getContentResolver();
					InputStream inputStream =
							contentResolver.openInputStream(Uri.parse(request.getUri().toString()));

					if (inputStream == null) {
						throw new Exception("Unable to load content stream");
					}
					// available() is only the count of bytes readable without blocking, and it is
					// taken before any reading; that count is passed as the result's length.
					int available = inputStream.available();

					StreamEmitter resource = new StreamEmitter(context.getServer().getLoop(), inputStream);

					future.setResult(resource);
					// Success is reported through onError with a null exception and a filled
					// LoadResult; failure passes the exception and a null result.
					callback.onError(null, new ResourceLoader.LoadResult(resource, available,
							LoadSource.LOADED_FROM_CACHE, null, null));
				} catch (Exception e) {
					future.setException(e);
					callback.onError(e, null);
				}
			}
		});
		return future;
	}
}
