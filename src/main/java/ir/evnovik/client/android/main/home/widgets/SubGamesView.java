/*
 * Shows a row of tappable labels, one per map entry, tinted with the game's theme color; a tap
 * passes that entry's value to the current listener. onMeasure sizes each child to a quarter of
 * the width and half the height, and onLayout places them side by side. populate replaces any
 * earlier children and listener, and clear removes both so later taps report nothing.
 */
package ir.evnovik.client.android.main.home.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.client.android.util.widget.FarsiTextViewBold;

import java.util.Map;

import evnovik.app.AppHelper;
import evnovik.app.ColorUtils;
import evnovik.app.CommandSpec;
import evnovik.app.GameTheme;
import evnovik.app.R;
import evnovik.app.StringListener;

public class SubGamesView extends ViewGroup {

    /**
     * Read at tap time through getListener, so replacing or clearing it changes where existing
     * labels report.
     */
    public StringListener listener;

    public SubGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        removeAllViews();
        listener = null;
    }

    /**
     * Keys become label text and values are what the listener receives; labels follow the map's
     * iteration order.
     */
    public void populate(CommandSpec game, Map<String, String> values, StringListener listener) {
        removeAllViews();
        this.listener = listener;
        GameTheme theme = AppHelper.getGameTheme(getContext(), game);
        for (final Map.Entry<String, String> entry : values.entrySet()) {
            FarsiTextViewBold textView = new FarsiTextViewBold(getContext());
            textView.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            textView.setBackgroundResource(R.drawable.bg_subgame);
            // bg_subgame must inflate to a GradientDrawable for this cast; setColor then fills it
            // with the theme color.
            GradientDrawable i = (GradientDrawable) textView.getBackground();
            i.setColor(theme.getColor());
            textView.setText(entry.getKey());
            textView.setSingleLine(false);
            textView.setGravity(Gravity.CENTER);
            // Size is given in pixels because getDimension already returns pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SubGamesView.getListener(SubGamesView.this) != null)
                       SubGamesView.getListener(SubGamesView.this).onValue(entry.getValue());
                }
            });
            addView(textView);
        }
    }

    public static StringListener getListener(SubGamesView view) {
        return view.listener;
    }

    @Override
    public void onLayout(boolean isChanged, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int cols = 4;
        int maxHeight = 2;
        int childWidth = width / cols;
        int childHeight = height / maxHeight;
        // children sit in one row starting a quarter of the height down, spaced by a fifth of their width
        int leftOffset = (width - (getChildCount() * childWidth)) / 2;
        int margin = (childWidth / 5);

        // For width 800 and two children: childWidth 200, margin 40, leftOffset (800 - 400) / 2 =
        // 200, so x1 is 200 then 440; with height 400 each spans 100 to 300 vertically.
        for (int i = 0; i < getChildCount(); i++) {
            int x1 = (i * childWidth) + margin * i;
            x1 += leftOffset;
            getChildAt(i).layout(x1, ((height / 4)),
                    x1 + childWidth, ((height / 4) + childHeight));
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's own size from the specs; children are then forced to exact
        // quarter-width, half-height sizes, and left unmeasured while either size is zero.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (width > 0 && height > 0) {
            int cols = 4;
            int maxHeight = 2;
            int childWidth = width / cols;
            int childHeight = height / maxHeight;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
    }
}
