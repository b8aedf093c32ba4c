/*
 * Builds, on first request, the record-circle drawable for a RecordCircleView, colored with a
 * multiply filter.
 */
package evnovik.app;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.tougee.recorderview.RecordCircleView;

public final class RecordDrawableProvider extends LazyValue<Drawable> implements ValueProvider<Drawable> {

    public final RecordCircleView recordView;

    public RecordDrawableProvider(RecordCircleView recordCircleView) {
        super(0);
        this.recordView = recordCircleView;
    }

    @Override
    public final Drawable create() {
        Drawable drawable = ResourceUtils.getDrawable(this.recordView.getResources(), RecorderDrawables.recordCircle, null);
        RecordCircleView view = this.recordView;
        // MULTIPLY scales each pixel by the filter color built from RecordCircleView.b(view).
        // White areas take that color and transparent areas stay transparent.
        drawable.setColorFilter(new PorterDuffColorFilter(RecordCircleView.b(view), PorterDuff.Mode.MULTIPLY));
        return drawable;
    }
}
