/*
 * Panel with four suit buttons and an options button that together report the player's choice as a
 * byte to one ByteConsumer. Suit clicks send their code directly; the options button opens a list
 * dialog whose entries depend on suitAllowed and hokmAllowed, and the picked entry is mapped back
 * to a code in onItemSelected. buttonAllowed and suitAllowed can come from XML attributes, while
 * hokmAllowed is set only through its setter.
 */
package ir.evnovik.ui.android.game.hokm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.AlertDialog;
import evnovik.app.HokmId;
import evnovik.app.HokmLayout;
import evnovik.app.ByteConsumer;
import evnovik.app.HokmSelector;
import evnovik.app.HokmString;
import evnovik.app.HokmStyleable;

public class HokmSelectView extends ConstraintLayout
        implements HokmSelector, AlertDialog.ItemCallback {
    public Button confirmButton;
    /**
     * Every click path calls this listener directly, so it has to be registered before the panel
     * is shown.
     */
    public ByteConsumer selectListener;
    public boolean hokmAllowed;
    /**
     * The default true stays when the XML attribute is absent; hokmAllowed has no attribute and
     * starts false.
     */
    public boolean buttonAllowed = true;
    public boolean suitAllowed = true;

    public HokmSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    HokmStyleable.HokmSelectView,
                    0, 0);

            int buttonAllowed = HokmStyleable.HokmSelectView_buttonAllowed;
            if (a.hasValue(buttonAllowed)) {
                this.buttonAllowed = a.getBoolean(buttonAllowed, true);
            }

            int suitAllowed = HokmStyleable.HokmSelectView_suitAllowed;
            if (a.hasValue(suitAllowed)) {
                this.suitAllowed = a.getBoolean(suitAllowed, true);
            }

            // The TypedArray is recycled once both attributes are read, before inflation, since
            // nothing else is taken from it.
            a.recycle();
        }

        inflate(getContext(), HokmLayout.hokmSelectView, this);

        // suit buttons report codes 0..3
        findViewById(HokmId.heartButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.writeByte((byte) 0);
            }
        });

        findViewById(HokmId.spadeButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.writeByte((byte) 1);
            }
        });

        findViewById(HokmId.diamondButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.writeByte((byte) 2);
            }
        });

        findViewById(HokmId.clubButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.writeByte((byte) 3);
            }
        });

        confirmButton = (Button) findViewById(HokmId.hokmOptionsButton);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each click, so flag changes made through the setters take
                // effect on the next dialog; with only suitAllowed it has one entry, with both
                // flags four.
                List<CharSequence> hokms = new ArrayList<>();
                if (suitAllowed) {
                    hokms.add(getContext().getString(HokmString.showAllCards));
                }

                if (hokmAllowed) {
                    hokms.add(getContext().getString(HokmString.coverAll));
                    hokms.add(getContext().getString(HokmString.coverSpades));
                    hokms.add(getContext().getString(HokmString.getLastFourCards));
                }

                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b
                        .title(HokmString.selectHokmTitle)
                        .items(hokms)
                        .itemsCallback(HokmSelectView.this)
                        .build()
                        .show();
            }
        });
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        // The options button appears only when it is allowed and at least one flag would give the
        // dialog an entry; this is evaluated here and not when the flags change, so the setters
        // should be called before show.
        confirmButton.setVisibility(buttonAllowed && (hokmAllowed || suitAllowed) ?
                VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    @Override
    public void setHokmAllowed(boolean hokmAllowed) {
        this.hokmAllowed = hokmAllowed;
    }

    @Override
    public void setSuitAllowed(boolean suitAllowed) {
        this.suitAllowed = suitAllowed;
    }

    // dialog options report codes 7..10
    @Override
    public void onItemSelected(AlertDialog dialog, View itemView,
                               int position, CharSequence text) {
        // Entries are matched by text instead of position because the list's contents shift with
        // the flags: with suitAllowed false and hokmAllowed true, position 0 is the coverAll
        // entry, but with both true it is the showAllCards entry. Text matching none of the four
        // strings sends nothing.
        String selectedText = text.toString();

        if (selectedText.equals(
                getContext().getString(HokmString.coverAll))) {
            selectListener.writeByte((byte) 7);
        } else if (selectedText.equals(
                getContext().getString(HokmString.coverSpades))) {
            selectListener.writeByte((byte) 8);
        } else if (selectedText.equals(
                getContext().getString(HokmString.getLastFourCards))) {
            selectListener.writeByte((byte) 9);
        } else if (selectedText.equals(
                getContext().getString(HokmString.showAllCards))) {
            selectListener.writeByte((byte) 10);
        }
    }

    @Override
    public void setOnHokmSelectListener(ByteConsumer listener) {
        this.selectListener = listener;
    }
}
