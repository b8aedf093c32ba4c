package evnovik.app;

import android.content.ContentResolver;
import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ContentUriRequestHandler extends RequestHandler {
  public final Context context;

  public ContentUriRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public boolean canHandle(Request request) {
    // Calling equals on the constant means a URI with no scheme gives false instead of throwing.
    return ContentResolver.SCHEME_CONTENT.equals(request.uri.getScheme());
  }

  @Override
  public Result load(Request request, int networkPolicy) throws FileNotFoundException {
    // A missing content item surfaces as the FileNotFoundException from openInputStream.
    InputStream is = openInputStream2(request);
    return new Result(Sources.source(is), ImageLoader.LoadedFrom.DISK);
  }

  /** Opens an input stream for the request's URI. */
  public InputStream openInputStream2(Request request) throws FileNotFoundException {
    ContentResolver contentResolver = context.getContentResolver();
    return contentResolver.openInputStream(request.uri);
  }
}
