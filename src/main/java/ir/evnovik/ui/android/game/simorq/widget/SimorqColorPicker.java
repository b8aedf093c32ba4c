/*
 * Panel of four color options plus a close button. show stores the card and the listener and makes
 * the panel visible. A tap on an option reports that option's tag as an int and then hides the
 * panel. hide also drops the listener, so each show needs its own listener and no tap after hiding
 * reaches an old one.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import evnovik.app.Card;
import evnovik.app.SimorqDrawables;
import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;

public class SimorqColorPicker extends LinearLayout implements ColorPickerApi, View.OnClickListener {
    public ColorPickListener listener;
    public Card card;

    public SimorqColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        listener = null;
    }

    @Override
    public void show(Card card, ColorPickListener listener) {
        setVisibility(VISIBLE);
        this.listener = listener;
        this.card = card;
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(SimorqLayouts.colorPicker, this, true);
        // All four options share this class's onClick, so their tags must hold integer text or
        // parseInt throws NumberFormatException.
        findViewById(SimorqIds.colorOption1).setOnClickListener(this);
        findViewById(SimorqIds.colorOption2).setOnClickListener(this);
        findViewById(SimorqIds.colorOption3).setOnClickListener(this);
        findViewById(SimorqIds.colorOption4).setOnClickListener(this);

        findViewById(SimorqIds.closePicker).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through hide, which clears the listener, so nothing is reported.
                hide();
            }
        });
        setBackgroundResource(SimorqDrawables.colorPickerBackground);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before hide, so if it calls show again, the hide that follows
        // undoes it.
        if (listener != null) {
            listener.onColorPicked(Integer.parseInt(v.getTag().toString()));
        }
        hide();
    }
}
