// Stand-in for the CircularProgressBar library's view (renamed ProgressRing): a ring whose arc shows a
// progress from 0 to 100 in the progress colour over the background colour, and tells a listener of
// each change.
package evnovik.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.function.Function;

public class ProgressRing extends View {
    public final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;
    public Function<Float, UnitValue> onProgressChange;

    public ProgressRing(Context context) {
        this(context, null);
    }

    public ProgressRing(Context context, AttributeSet attrs) {
        // XML attributes are ignored here, unlike the library, which reads its colours and widths
        // from them.
        super(context, attrs);
        background.setStyle(Paint.Style.STROKE);
        foreground.setStyle(Paint.Style.STROKE);
        float width = 4 * getResources().getDisplayMetrics().density;
        background.setStrokeWidth(width);
        foreground.setStrokeWidth(width);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (onProgressChange != null) onProgressChange.apply(progress);
        invalidate();
    }

    public void setProgressBarColor(int color) {
        foreground.setColor(color);
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setOnProgressChangeListener(Function<Float, UnitValue> listener) {
        this.onProgressChange = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = foreground.getStrokeWidth() / 2;
        RectF ring = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ring, background);
        canvas.drawArc(ring, -90, 360 * progress / 100, false, foreground);
    }
}
