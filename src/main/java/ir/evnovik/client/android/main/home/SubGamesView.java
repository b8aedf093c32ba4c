/*
 * Builds a row of bold text buttons from a map, one per entry, labelled with the key and tinted
 * with the sub-game's theme colour; tapping a button hands that entry's value to the stored
 * listener. Measuring gives each child exactly a quarter of the width and half of the height, and
 * layout places them left to right in a band starting a quarter of the way down. populate replaces
 * all buttons and the listener, and clear drops both.
 */
package ir.evnovik.client.android.main.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import ir.evnovik.client.android.util.widget.FarsiTextViewBold;

import java.util.Map;

import evnovik.app.AppHelper;
import evnovik.app.CommandSpec;
import evnovik.app.GameTheme;
import evnovik.app.R;
import evnovik.app.StringListener;

public class SubGamesView extends ViewGroup {
    /**
     * Read at click time rather than captured, so clear() or a later populate changes where every
     * existing button reports.
     */
    private StringListener selectionListener;

    public SubGamesView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t,
                            int r, int b) {


        int w = r - l;
        int h = b - t;

        int childWidth = w / 4;
        int childHeight = h / 2;

        // Centering uses only the children's combined width, while each step below also adds
        // padding; for w=800, h=200 and two children, childWidth is 200, x is 200 and padding 40,
        // so the buttons span 200–400 and 440–640, from top 50 to bottom 150.
        int globalWidth = childWidth * getChildCount();
        int x = (w - globalWidth) / 2;

        int padding = childWidth / 5;

        for (int i = 0; i < getChildCount(); i++) {
            int cl = x + (childWidth + padding) * i;
            getChildAt(i).layout(cl, h / 4, cl + childWidth, h / 4 + childHeight);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // A zero size from either spec leaves the children unmeasured; the view's own size is
        // already set by super.onMeasure.
        if (w > 0 && h > 0) {
            int childWidth = w / 4;
            int childHeight = h / 2;

            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    public SubGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(CommandSpec subGame, Map<String, String> additional,
                         StringListener listener) {
        // Repeated calls replace the buttons rather than append; new buttons appear in the map's
        // iteration order.
        removeAllViews();
        this.selectionListener = listener;

        GameTheme c = AppHelper.getGameTheme(getContext(), subGame);

        for (final Map.Entry<String, String> entry : additional.entrySet()) {
            FarsiTextViewBold button = new FarsiTextViewBold(getContext());
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setBackgroundResource(R.drawable.bg_subgame);

            // The cast requires bg_subgame to inflate as a GradientDrawable; setColor then changes
            // its fill while the resource keeps its shape.
            GradientDrawable background = (GradientDrawable) button.getBackground();
            background.setColor(c.getColor());

            button.setText(entry.getKey());
            button.setSingleLine(false);
            button.setGravity(Gravity.CENTER);

            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.text_normal));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null)
                        selectionListener.onValue(entry.getValue());
                }
            });
            this.addView(button);
        }
    }

    public SubGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clear() {
        this.removeAllViews();
        this.selectionListener = null;
    }

}
