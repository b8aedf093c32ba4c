/*
 * Presents a grid of twenty bid buttons that slides in from above and reports the tapped button's
 * bid to a BidListener. showBids fills the buttons for the range set by the hakem flag, enables
 * only those above the highest bid so far, places the pass marker, and then shows the panel.
 * setHakem must be called before showBids, because the range is read only while the buttons are
 * set up. Each button carries its own bid, so onClick needs no mapping from position to value.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.SimorqDrawables;
import evnovik.app.SimorqLayouts;

public class BidDialog extends ConstraintLayout implements View.OnClickListener, BidDialogApi {
    public BidListener bidListener;
    public BidButton bidButtons[];
    public boolean shown;
    public boolean hakem;

    public BidDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(SimorqLayouts.bidDialog, this, true);
        bidButtons = new BidButton[20];
        for (int i = 0; i < 20; i++) {
            // Buttons are found by the resource names bid0 to bid19, so the layout must define all
            // twenty ids.
            bidButtons[i] = findViewById(getResources().getIdentifier("bid" + i, "id", getContext().getPackageName()));
            bidButtons[i].setOnClickListener(this);
        }
        // The panel starts hidden; animateShow is what makes it visible.
        setVisibility(INVISIBLE);
        setBackgroundResource(SimorqDrawables.bidDialogBackground);
    }

    public final void animateShow() {
        // The shown flag stops repeated calls from restarting the slide. The slide starts at minus
        // the current height, so it begins fully above its resting place.
        if (!shown) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, -getHeight(), 0);
            animator.setDuration(100);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            setVisibility(VISIBLE);
            shown = true;
        }
    }

    public final void animateHide() {
        // Only a shown panel slides up, and the flag is cleared so the next showBids animates it
        // in again.
        if (shown) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0, -getHeight());
            animator.setDuration(100);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            shown = false;
        }
    }

    @Override
    public void hide() {
        animateHide();
    }

    @Override
    public void setHakem(boolean hakem) {
        this.hakem = hakem;
    }

    @Override
    public void onClick(View view) {
        if (bidListener != null) {
            // The cast works because only BidButtons are registered with this listener. The int
            // bid is narrowed to a byte, which holds every value from 20 to 80.
            bidListener.onBid((byte) ((BidButton) view).getBid());
        }
    }

    /**
     * Without hakem the range is 20 to 33, filling indices 0 to 13 and hiding the rest. With hakem
     * it is 24 to 40, filling indices 0 to 16. A bid is enabled only if it is strictly above
     * highestBid, so with highestBid 25 and no hakem, 20 to 25 are disabled and 26 to 33 are
     * enabled.
     */
    private void setupButtons(byte highestBid) {
        int min, max, bid;
        if (!hakem) {
            min = 20;
            max = 33;
        } else {
            min = 24;
            max = 40;
        }
        for (int i = 0; i < 20; i++) {
            bid = min + i;
            if (bid <= max) {
                bidButtons[i].setBid(bid);
                bidButtons[i].setEnabled(bid > highestBid);
                bidButtons[i].setVisibility(VISIBLE);
            } else {
                bidButtons[i].setVisibility(GONE);
            }
        }
        // The pass button takes a slot the loop just hid: index 14 without hakem and index 19 with
        // hakem. Because it is set to 80 and shown after the loop, it overrides that slot's hidden
        // state, and setBid gives it the red style.
        int passIndex = hakem ? 19 : 14;
        bidButtons[passIndex].setBid(80);
        bidButtons[passIndex].setVisibility(VISIBLE);
    }

    @Override
    public void showBids(byte highestBid) {
        setupButtons(highestBid);
        animateShow();
    }

    @Override
    public void setOnBidListener(BidListener listener) {
        bidListener = listener;
    }
}
