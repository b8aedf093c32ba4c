/*
 * Inflates a panel of choice buttons and reports each tap as a single byte to a ByteConsumer. The
 * seven choice buttons send the fixed codes 0, 1, 2, 3, 7, 8 and 9, and the pass button sends 10.
 * An XML attribute, read before inflation, decides whether pass is wired or hidden. The inner
 * panel can be shown or hidden apart from the whole view, which hide and show toggle.
 */
package ir.evnovik.ui.android.game.haftkhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.HokmSelectActions;
import evnovik.app.HokmSelectAttrs;
import evnovik.app.ByteConsumer;
import evnovik.app.Ids;
import evnovik.app.Layouts;

public class HokmSelectView extends ConstraintLayout implements HokmSelectActions {

    public boolean passEnabled = true;
    public ByteConsumer hokmListener;
    public View hokmPanel;

    public HokmSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The pass flag must be read before the buttons are wired below; it stays true when attrs is
     * null or the attribute is missing.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, HokmSelectAttrs.ATTRS, 0, 0);
            if (ta.hasValue(HokmSelectAttrs.PASS_ENABLED))
                passEnabled = ta.getBoolean(HokmSelectAttrs.PASS_ENABLED, true);
            // Returns the TypedArray to the framework once its one value has been read.
            ta.recycle();
        }
        // Attaching to this view makes the inflated buttons its descendants, so the findViewById
        // calls below find them.
        LayoutInflater.from(getContext()).inflate(Layouts.HOKM_SELECT, this, true);
        hokmPanel = findViewById(Ids.HOKM_PANEL);
        // Each button sends one fixed code; no button here sends 4, 5 or 6.
        findViewById(Ids.HOKM_0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(0);
            }
        });
        findViewById(Ids.HOKM_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(1);
            }
        });
        findViewById(Ids.HOKM_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(2);
            }
        });
        findViewById(Ids.HOKM_3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(3);
            }
        });
        findViewById(Ids.HOKM_7).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(7);
            }
        });
        findViewById(Ids.HOKM_8).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(8);
            }
        });
        findViewById(Ids.HOKM_9).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHokm(9);
            }
        });
        // With pass disabled the button is GONE and takes no layout space, so code 10 is never
        // sent.
        View pass = findViewById(Ids.PASS);
        if (passEnabled) {
            pass.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectHokm(10);
                }
            });
        } else {
            pass.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHokmPanelVisible(boolean visible) {
        // Affects only the inner panel; the view itself keeps its own visibility.
        hokmPanel.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOnHokmSelectListener(ByteConsumer listener) {
        hokmListener = listener;
    }

    /**
     * Taps are dropped while no listener is set; every code is at most 10, so the byte cast keeps
     * its value.
     */
    public final void selectHokm(int hokm) {
        if (hokmListener != null)
            hokmListener.writeByte((byte) hokm);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

}
