/*
 * Shows a level as a number inside a donut-shaped progress ring, both derived from a point total
 * by LevelUtils. The constructor inflates the layout and looks up the two child views before it
 * applies XML attributes, because setPoints writes into those views. The ring's stroke widths
 * follow the view's width on every size change.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import evnovik.app.AttrIds;
import evnovik.app.LevelUtils;
import evnovik.app.R;

public class LevelView extends FrameLayout {

    public DonutProgress progress;
    public TextView numberText;

    public LevelView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        init(attr);
    }

    public final void applyAttributes(AttributeSet attrs) {
        if (null != attrs) {
            // Index 0 of the attribute set is the point total. A missing value gives 0 points, and
            // the array is recycled even if setPoints throws.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttrIds.levelViewAttrs, 0, 0);
            try {
                setPoints(a.getInt(0, 0));
            } finally {
                a.recycle();
            }
        }
    }

    public final void init(AttributeSet attr) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_level, this, true);
        progress = findViewById(R.id.progress);
        numberText = findViewById(R.id.number);
        applyAttributes(attr);

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division sets the stroke width, so a 160px-wide view gets 20px strokes.
        progress.setFinishedStrokeWidth(w / 8);
        progress.setUnfinishedStrokeWidth(w / 8);
    }

    public void setPoints(int points) {
        numberText.setText(String.valueOf(LevelUtils.getLevelNumber(points)));
        progress.setProgress(LevelUtils.getLevelProgress(points));
    }
}
