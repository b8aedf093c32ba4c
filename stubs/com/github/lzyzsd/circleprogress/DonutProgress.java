// Stand-in for lzyzsd's DonutProgress: a ring that shows a progress in percent, its finished part
// over its unfinished part.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    public float progress;
    public float finishedStrokeWidth = 10, unfinishedStrokeWidth = 10;
    public final Paint finished = new Paint(Paint.ANTI_ALIAS_FLAG), unfinished = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        finished.setStyle(Paint.Style.STROKE);
        finished.setColor(Color.rgb(255, 152, 0));
        unfinished.setStyle(Paint.Style.STROKE);
        unfinished.setColor(Color.LTGRAY);
    }

    /**
     * Clamped to 0..100 here; the library's DonutProgress wraps a value over its max instead.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setFinishedStrokeWidth(float width) {
        finishedStrokeWidth = width;
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float width) {
        unfinishedStrokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(finishedStrokeWidth, unfinishedStrokeWidth) / 2;
        RectF ring = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        unfinished.setStrokeWidth(unfinishedStrokeWidth);
        finished.setStrokeWidth(finishedStrokeWidth);
        canvas.drawArc(ring, 0, 360, false, unfinished);
        canvas.drawArc(ring, -90, progress * 360 / 100, false, finished);
    }
}
