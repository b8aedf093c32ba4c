/*
 * Shows four color buttons and a close button for a pending card. show stores the card and
 * listener. A color button writes its tag's number into the card's suit, reports the same card
 * object, then hides. Hiding clears the listener but keeps the card.
 */
package ir.evnovik.ui.android.game.uno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import evnovik.app.Ids;
import evnovik.app.Card;
import evnovik.app.Layouts;

public class WildColorPicker extends LinearLayout implements ColorPicker, View.OnClickListener {
    public ColorChoiceListener colorListener;
    public Card pendingCard;

    public WildColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initViews();
    }

    @Override
    public void hide() {
        this.setVisibility(GONE);
        // Clearing the listener means a later color press after close still changes the card's
        // suit but reports nothing.
        this.colorListener = null;
    }

    @Override
    public void show(Card card, ColorChoiceListener listener) {
        this.setVisibility(VISIBLE);
        this.colorListener = listener;
        this.pendingCard = card;
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(Layouts.wildColorPicker,this,true);

        // All four color buttons share onClick; only their tags differ.
        findViewById(Ids.firstColor).setOnClickListener(this);
        findViewById(Ids.secondColor).setOnClickListener(this);
        findViewById(Ids.thirdColor).setOnClickListener(this);
        findViewById(Ids.fourthColor).setOnClickListener(this);
        findViewById(Ids.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // the button's tag holds the chosen color
        pendingCard.setSuit(Integer.parseInt(v.getTag().toString()));
        if(colorListener!=null)
            colorListener.onColorChosen(pendingCard);
        // Hiding after the callback clears the listener, so each show reports at most one choice.
        hide();
    }
}
