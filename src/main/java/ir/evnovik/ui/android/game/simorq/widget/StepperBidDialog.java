/*
 * Single-value bid picker: one BidButton shows the current bid, plus and minus step it by one
 * within a range, submit reports it, and pass reports 80. showBids records the highest bid so far,
 * starts at the lowest allowed value and shows the panel. setHakem must come first because both
 * ends of the range read it. updateButtons hides a stepper when the value reaches that end of the
 * range, and that is what keeps the value inside it.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import evnovik.app.SimorqDrawables;
import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;

public class StepperBidDialog extends LinearLayout implements BidDialogApi {
    public BidButton bidButton;
    public View minusButton;
    public View plusButton;
    public BidListener bidListener;
    public int highestBid;
    public boolean hakem;

    public StepperBidDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setBackgroundResource(SimorqDrawables.bidDialog2Background);
        LayoutInflater.from(getContext()).inflate(SimorqLayouts.bidDialog2, this, true);
        bidButton = findViewById(SimorqIds.bid);
        plusButton = findViewById(SimorqIds.increase);
        minusButton = findViewById(SimorqIds.decrease);
        plusButton.setOnClickListener(v -> increase());
        minusButton.setOnClickListener(v -> decrease());
        findViewById(SimorqIds.pass).setOnClickListener(v -> passBid());
        findViewById(SimorqIds.submit).setOnClickListener(v -> submitBid());
    }

    /**
     * The upper bound is 40 with hakem and 33 without, in raw bid units.
     */
    private int getMaxBidValue() {
        return hakem ? 40 : 33;
    }

    private int getMinBidValue() {
        // The lower bound is one above the highest bid, but never below the floor of 24 with hakem
        // or 20 without. With highestBid 22 it is 23 without hakem and 24 with hakem.
        return Math.max(this.highestBid + 1, hakem ? 24 : 20);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public final void decrease() {
        // There is no bound check here; the value stays in range only because the minus button is
        // hidden at the minimum.
        bidButton.setBid(bidButton.getBid() - 1);
        updateButtons();
    }

    public final void submitBid() {
        if (bidListener != null) {
            // The bid is narrowed to a byte, and raw values up to 40, as well as 80, fit.
            bidListener.onBid((byte) bidButton.getBid());
        }
    }

    public final void increase() {
        bidButton.setBid(bidButton.getBid() + 1);
        updateButtons();
    }

    public final void passBid() {
        if (bidListener != null) {
            // 80 is the same pass value that BidButton labels as pass.
            bidListener.onBid((byte) 80);
        }
    }

    public final void updateButtons() {
        // Equality checks are enough because the value moves by one from a start value that is
        // already a bound.
        plusButton.setVisibility((this.bidButton.getBid() == this.getMaxBidValue()) ? GONE : VISIBLE);
        minusButton.setVisibility((this.bidButton.getBid() == this.getMinBidValue()) ? GONE : VISIBLE);
    }

    @Override
    public void setHakem(boolean hakem) {
        this.hakem = hakem;
    }

    @Override
    public void showBids(byte highestBid) {
        this.highestBid = highestBid;
        // The start value is the lowest allowed bid, which respects the hakem floor.
        bidButton.setBid(getMinBidValue());
        updateButtons();
        setVisibility(VISIBLE);
    }

    @Override
    public void setOnBidListener(BidListener listener) {
        bidListener = listener;
    }
}
