/*
 * Image request handler for Android resources. It accepts a request that has a resource id or an
 * android.resource URI, resolves the Resources and id through ImageUtils, decodes the bitmap and
 * reports it as loaded from disk.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

public class ResourceRequestHandler extends ImageRequestHandler {
  public final Context context;

  public ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandle(ImageRequest data) {
    // A non-zero resourceId wins, so the URI is only examined when the id is 0.
    if (data.resourceId != 0) {
      return true;
    }
    return "android.resource".equals(data.uri.getScheme());
  }

  @Override public Result load(ImageRequest request, int networkPolicy) throws FileNotFoundException {
    Resources res = ImageUtils.getResources(context, request);
    int id = ImageUtils.getResourceId(res, request);
    return new Result(decodeResourceBitmap(res, id, request), BitmapLoader.LoadedFrom.DISK);
  }

  public static Bitmap decodeResourceBitmap(Resources res, int id, ImageRequest request) {
    BitmapFactory.Options options = ImageRequestHandler.createBitmapOptions(request);
    if (ImageRequestHandler.requiresInSampleSize(options)) {
      // First pass only reads the bounds to pick a sample size
      BitmapFactory.decodeResource(res, id, options);
      ImageRequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options, request);
    }
    // Decodes with the same options object, so any sample size set above applies here.
    return BitmapFactory.decodeResource(res, id, options);
  }
}
