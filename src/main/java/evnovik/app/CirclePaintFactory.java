/*
 * Builds the Paint for a record circle; every invoke returns a new Paint whose color is whatever
 * RecordCircleView.a gives for the stored view.
 */
package evnovik.app;

import android.graphics.Paint;

import com.tougee.recorderview.RecordCircleView;

public final class CirclePaintFactory extends LambdaBase<Paint> implements NullaryFunction<Paint>
{
    public final RecordCircleView circleView;
    
    public CirclePaintFactory(final RecordCircleView circleView) {
        super(0);
        this.circleView = circleView;
    }
    
    @Override
    public final Paint invoke() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the circle's edges are smoothed.
        final Paint paint = new Paint(1);
        paint.setColor(RecordCircleView.a(this.circleView));
        return paint;
    }
}
