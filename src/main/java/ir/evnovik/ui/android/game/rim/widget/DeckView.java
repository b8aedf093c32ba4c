/*
 * Shows a deck as an image and keeps a separate count label in step with a card count. On attach
 * it finds the label among its parent's children. Each change through setCount or take then goes
 * to updateViews, which writes the formatted count and hides the deck and label once the count is
 * zero or below. Later changes to the deck's own visibility are copied onto the label.
 */
package ir.evnovik.ui.android.game.rim.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import evnovik.app.AttrIds;
import evnovik.app.CountStringIds;
import evnovik.app.CountViewIds;
import evnovik.app.DeckCounter;
import evnovik.app.DrawableIds;

public class DeckView extends AppCompatImageView implements DeckCounter {
    public TextView countView;
    public int count;
    public int attributeValue;
    public DeckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    /**
     * Image, background and bound adjustment are applied before the null check, so a deck built
     * without attributes still gets its look. The count attribute is read only when present;
     * otherwise attributeValue stays 0.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        setImageResource(DrawableIds.DECK_IMAGE);
        setBackgroundResource(DrawableIds.DECK_BACKGROUND);
        setAdjustViewBounds(true);
        if (attributeSet == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, AttrIds.DECK_ATTRS);
        if (attributes.hasValue(AttrIds.COUNT_ATTR)) {
            attributeValue = attributes.getInteger(AttrIds.COUNT_ATTR, 0);
        }
    }

    private void updateViews() {
        if (countView != null) {
            countView.setText(String.format(getResources().getString(CountStringIds.COUNT_FORMAT), count));
            countView.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        }
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The count label is a sibling in the parent layout.
        countView = (TextView) (((ViewGroup) getParent()).findViewById(CountViewIds.COUNT_VIEW_ID));
        updateViews();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The changedView == this check skips changes reported for ancestors. The null check
        // covers calls that arrive before onAttachedToWindow has found the label.
        if (countView != null && changedView == this) {
            countView.setVisibility(visibility);
        }
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        updateViews();
    }

    @Override
    public void take() {
        count--;
        updateViews();
    }
}
