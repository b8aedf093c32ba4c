// Stand-in for masoudss' WaveformSeekBar: a seek bar drawn as bars of the given sample heights, the played part in
// the accent colour; a touch moves the progress and tells the listener it came from the user.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import evnovik.app.WaveGravity;
import evnovik.app.WaveformProgressListener;

public class WaveformSeekBar extends View {
    public int[] sample = new int[0];
    public float progress, maxProgress = 100;
    public WaveGravity waveGravity = WaveGravity.CENTER;
    public WaveformProgressListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChanged(WaveformProgressListener listener) {
        this.listener = listener;
    }

    public void setWaveGravity(WaveGravity gravity) {
        waveGravity = gravity;
        invalidate();
    }

    public void setSample(int[] sample) {
        this.sample = sample;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, false);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) return super.onTouchEvent(event);
        progress = Math.max(0, Math.min(maxProgress, event.getX() / Math.max(1, getWidth()) * maxProgress));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sample.length == 0) return;
        int highest = 1;
        for (int s : sample) highest = Math.max(highest, s);
        float bar = (float) getWidth() / sample.length, played = maxProgress > 0 ? progress / maxProgress * getWidth() : 0;
        for (int i = 0; i < sample.length; i++) {
            float height = Math.max(1, (float) sample[i] / highest * getHeight());
            float top = waveGravity == WaveGravity.TOP ? 0 : waveGravity == WaveGravity.BOTTOM ? getHeight() - height : (getHeight() - height) / 2;
            paint.setColor(i * bar < played ? Color.rgb(0, 150, 136) : Color.LTGRAY);
            canvas.drawRect(i * bar, top, i * bar + bar * 0.7f, top + height, paint);
        }
    }
}
