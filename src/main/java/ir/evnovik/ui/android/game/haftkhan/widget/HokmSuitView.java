/*
 * Shows the chosen suit as a coloured badge with an icon and a name, looked up by the same index
 * in three parallel resource arrays. The view starts invisible. setHokm(5) hides it, and any other
 * value recolours, relabels and shows it. The layout editor previews index 0.
 */
package ir.evnovik.ui.android.game.haftkhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.HokmView;
import evnovik.app.HokmSuitResources;
import evnovik.app.Ids;
import evnovik.app.Layouts;
import evnovik.app.PanelDrawables;

public class HokmSuitView extends ConstraintLayout implements HokmView {

    public ImageView suitIcon;
    public TextView suitLabel;
    public TypedArray iconArray;
    public int[] suitColors;
    public String[] suitNames;

    public HokmSuitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(Layouts.HOKM_SUIT, this, true);
        suitIcon = findViewById(Ids.SUIT_ICON);
        suitLabel = findViewById(Ids.SUIT_LABEL);
        setBackgroundResource(PanelDrawables.HOKM_SUIT_BACKGROUND);
        setVisibility(View.INVISIBLE);

        // The arrays are loaded once and kept; any value other than 5 passed to setHokm must be a
        // valid index in all three.
        iconArray = getContext().getResources().obtainTypedArray(HokmSuitResources.SUIT_ICONS);
        suitColors = getContext().getResources().getIntArray(HokmSuitResources.SUIT_COLORS);
        suitNames = getContext().getResources().getStringArray(HokmSuitResources.SUIT_NAMES);

        if (isInEditMode())
            setHokm(0);
    }

    @Override
    public void setHokm(int value) {
        if (value == 5) {
            setVisibility(View.INVISIBLE);
            return;
        }
        ((GradientDrawable) getBackground()).setColor(suitColors[value]);
        suitLabel.setText(suitNames[value]);
        // getResourceId gives 0 when the entry is not a resource, and that clears the icon.
        suitIcon.setImageResource(iconArray.getResourceId(value, 0));
        setVisibility(View.VISIBLE);
    }

}
