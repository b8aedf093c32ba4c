/*
 * Vertical panel that shows an arrow for a swap direction and a button whose click is forwarded to
 * a registered SwapListener. setDirection both picks the arrow and makes the panel visible with
 * the button hidden, so the caller must call showConfirm afterwards to let the player confirm.
 * hide removes the whole panel from layout.
 */
package ir.evnovik.ui.android.game.hearts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evnovik.app.HeartsDrawable;
import evnovik.app.HeartsId;
import evnovik.app.HeartsLayout;
import evnovik.app.Direction;

public class SwapDialog extends LinearLayout implements SwapView {
    public ImageView directionImage;
    public Button confirmButton;
    public SwapListener swapListener;

    public SwapDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        inflate(getContext(), HeartsLayout.swapDialog, this);

        directionImage = (ImageView) findViewById(HeartsId.directionImage);
        confirmButton = (Button) findViewById(HeartsId.swapButton);

        // The listener is read at click time, so it can be registered or replaced after init; with
        // none registered a click does nothing.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swapListener != null) {
                    swapListener.onSwap();
                }
            }
        });
    }

    @Override
    public void setDirection(Direction direction) {
        // A direction outside the three handled cases leaves the previously shown arrow unchanged.
        switch (direction) {
            case Up:
                directionImage.setImageResource(HeartsDrawable.arrowUp);
                break;
            case Right:
                directionImage.setImageResource(HeartsDrawable.arrowRight);
                break;
            case Left:
                directionImage.setImageResource(HeartsDrawable.arrowLeft);
                break;
        }

        setVisibility(VISIBLE);
        hideConfirm();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setOnSwapClickListener(SwapListener listener) {
        this.swapListener = listener;
    }

    @Override
    public void showConfirm() {
        confirmButton.setVisibility(VISIBLE);
    }

    @Override
    public void hideConfirm() {
        // INVISIBLE rather than GONE keeps the button's space, so the arrow does not shift when
        // the button reappears.
        confirmButton.setVisibility(INVISIBLE);
    }
}
