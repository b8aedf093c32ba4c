/*
 * Prompt panel that tells the player how many cards to pick and offers a confirm button that
 * notifies a Select4CardsListener. show makes the panel visible, fills in the count text and hides
 * the confirm button. The game side then calls showConfirm once the selection is ready, since the
 * panel does not track which cards are picked.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;
import evnovik.app.SimorqStrings;

public class Select4CardsDialog extends LinearLayout implements Select4CardsApi {
    public boolean hakem;
    public View confirmButton;
    public Select4CardsListener listener;
    public TextView countText;

    public Select4CardsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's views directly to this panel.
        inflate(getContext(), SimorqLayouts.select4Cards, this);
        countText = findViewById(SimorqIds.selectCount);
        confirmButton = findViewById(SimorqIds.confirmSelection);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; with none set, the tap is ignored.
                if (listener != null) {
                    listener.onSelected();
                }
            }
        });
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // The format string receives 6 when hakem is set and 4 otherwise, so setHakem must be
        // called before show.
        countText.setText(String.format(
                getContext().getString(SimorqStrings.selectCardsCount),
                hakem ? 6 : 4));
        // Confirm is hidden on every show, so a confirm left visible from an earlier round is
        // reset.
        hideConfirm();
    }

    @Override
    public void showConfirm() {
        confirmButton.setVisibility(VISIBLE);
    }

    @Override
    public void hideConfirm() {
        confirmButton.setVisibility(INVISIBLE);
    }

    @Override
    public void setHakem(boolean hakem) {
        this.hakem = hakem;
    }

    @Override
    public void setOnHakemSelectedCardsListener(Select4CardsListener listener) {
        this.listener = listener;
    }
}
