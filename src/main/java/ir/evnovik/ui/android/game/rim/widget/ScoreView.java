/*
 * Restyles the inherited score label: the base constructor calls updateStyle, so this override
 * runs there, applies the base size, gravity and color, then replaces the background and text
 * color.
 */
package ir.evnovik.ui.android.game.rim.widget;

import android.content.Context;
import android.util.AttributeSet;

import evnovik.app.ColorUtils;
import evnovik.app.DrawableIds;
import evnovik.app.StringResIds;

public class ScoreView extends ir.evnovik.ui.android.game.rummy.widget.ScoreView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateStyle() {
        super.updateStyle();
        setBackgroundResource(DrawableIds.SCORE_BACKGROUND);
        setTextColor(ColorUtils.getColor(getContext(), StringResIds.resId));
    }
}
