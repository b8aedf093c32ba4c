/*
 * Finishes an image load into an ImageView. On success it sets the bitmap, with or without a fade.
 * On failure it stops an animated placeholder and shows the error image. The optional callback is
 * notified either way. The target is read through a reference that can return null, and in that
 * case both paths return without touching the view or the callback.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTargetAction extends ImageAction<ImageView> {

  ImageCallback callback;

  public ImageViewTargetAction(ImageLoader picasso, ImageView target, ImageRequest data, int memoryPolicy, int networkPolicy,
      int errorResId, Drawable errorDrawable, String key, Object tag, ImageCallback callback, boolean fade) {
    super(picasso, target, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag,
        fade);
    this.callback = callback;
  }

  @Override public void complete(Bitmap result, ImageLoader.LoadedFrom from) {
    // A completed load must carry a bitmap, so a null result breaks the action's contract.
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }

    ImageView target = this.target.get();
    if (target == null) {
      return;
    }

    Context context = loader.context;
    boolean indicatorsEnabled = loader.indicatorsEnabled;
    FadeDrawable.setBitmap(target, context, result, from, noFade, indicatorsEnabled);

    if (callback != null) {
      callback.onSuccess();
    }

  }

  @Override public void error(Exception e) {
    ImageView target = this.target.get();
    if (target == null) {
      return;
    }
    Drawable placeholder = target.getDrawable();
    if (placeholder instanceof Animatable) {
      ((Animatable) placeholder).stop();
    }
    // An error resource id takes precedence over an error drawable. With neither, the view keeps
    // whatever drawable it already has.
    if (errorResId != 0) {
      target.setImageResource(errorResId);
    } else if (errorDrawable != null) {
      target.setImageDrawable(errorDrawable);
    }

    if (callback != null) {
      callback.onError(e);
    }

  }

  @Override public void cancel() {
    super.cancel();

  }
}
