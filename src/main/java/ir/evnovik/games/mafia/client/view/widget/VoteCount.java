/*
 * Badge that shows a vote count beside an icon, with two colour schemes swapped by updateColors.
 * It starts unselected, and in the layout editor it shows a sample count of 7.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.ViewIds;

public class VoteCount extends LinearLayout {
    public TextView countText;
    public ImageView icon;

    public VoteCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), MafiaLayoutIds.vote_count_view, this);
        icon = findViewById(ViewIds.vote_icon);
        countText = findViewById(ViewIds.vote_count_text);

        updateColors(false);

        if (isInEditMode())
            setCount(7);
    }

    public void updateColors(boolean selected) {
        int backgroundColor = ColorUtils.getColor(getContext(), selected ? ColorIds.vote_selected : ColorIds.vote_light);
        // The first child is the root added by the inflate call, and its background carries the
        // badge shape.
        View rootView = getChildAt(0);
        Drawable background = rootView.getBackground();
        // mutate gives this view its own drawable state, so recolouring does not change other
        // views that use the same background resource; backgrounds of any other type keep their
        // colour.
        if (background instanceof GradientDrawable)
            ((GradientDrawable) background.mutate()).setColor(backgroundColor);
        else if (background instanceof ShapeDrawable)
            ((ShapeDrawable) background.mutate()).getPaint().setColor(backgroundColor);
        // The schemes are inverted: selected uses the selected background with light text and
        // icon, unselected uses a light background with dark text and icon.
        countText.setTextColor(ColorUtils.getColor(getContext(), selected ? ColorIds.vote_light : ColorIds.vote_dark));
        icon.setColorFilter(ColorUtils.getColor(getContext(), selected ? ColorIds.vote_light : ColorIds.vote_dark));
    }

    public void setCount(int count) {
        countText.setText(String.valueOf(count));
    }
}
