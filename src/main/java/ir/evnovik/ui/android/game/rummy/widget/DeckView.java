/*
 * Deck widget built from an inflated layout whose count label is looked up once during
 * construction. setCount and take update the number and hide the whole view, label included, when
 * the count is zero or below.
 */
package ir.evnovik.ui.android.game.rummy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.DeckCounter;
import evnovik.app.DeckViewIds;
import evnovik.app.LayoutIds;

public class DeckView extends ConstraintLayout implements DeckCounter {
    public TextView countView;
    public int count;

    public DeckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
        countView = findViewById(DeckViewIds.COUNT_VIEW_ID);
    }

    private void updateCount() {
        countView.setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized.
     */
    public int getLayoutResourceId() {
        return LayoutIds.DECK_LAYOUT;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        updateCount();
    }

    @Override
    public void take() {
        // There is no lower bound: taking from 0 gives -1, and the view stays hidden.
        count--;
        updateCount();
    }
}
