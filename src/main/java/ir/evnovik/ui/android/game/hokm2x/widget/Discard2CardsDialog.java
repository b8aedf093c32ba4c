/*
 * Panel holding a single confirm button whose click is passed to a FirstTwoCardsListener when one
 * is registered. show always starts with the button invisible, so the caller decides when
 * confirmation becomes possible by calling showConfirm, and hideConfirm can withdraw it again.
 */
package ir.evnovik.ui.android.game.hokm2x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import evnovik.app.Hokm2xId;
import evnovik.app.Hokm2xLayout;

public class Discard2CardsDialog extends LinearLayout implements DiscardView {
    public FirstTwoCardsListener listener;
    public Button confirmButton;

    public Discard2CardsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        inflate(getContext(), Hokm2xLayout.discardDialog, this);
        confirmButton = (Button) findViewById(Hokm2xId.confirmButton);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect();
                }
            }
        });
    }

    @Override
    public void show() {
        // Hiding the confirm first means a panel shown again does not keep a confirm state from
        // its previous use.
        hideConfirm();
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void showConfirm() {
        confirmButton.setVisibility(VISIBLE);
    }

    @Override
    public void hideConfirm() {
        // INVISIBLE keeps the button's layout space.
        confirmButton.setVisibility(INVISIBLE);
    }

    @Override
    public void setOnFirst2CardsSelectListener(FirstTwoCardsListener listener) {
        this.listener = listener;
    }
}
