package evnovik.app;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.evnovik.ui.android.widget.FlipView;

/**
 * A custom view for a card that flips.
 * Extends the {@link FlipView} class.
 */
public class FlipCard extends FlipView {

    /**
     * Views are built at construction, so the card starts hidden with both sides attached.
     */
    public FlipCard(Context context) {

        super(context);
        initViews();
    }

    /**
     * Initializes the views for the card.
     * Creates a front and back image views, sets their layout parameters,
     * adds them to the view hierarchy, and sets default properties.
     */
    public final void initViews() {

        ImageView imageViewFront = new ImageView(getContext());
        imageViewFront.setImageResource(DrawableIds.cardFront);
        imageViewFront.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The front image is added first and the back image second; FlipView uses them as its two
        // sides.
        addView(imageViewFront);

        ImageView imageViewBack = new ImageView(getContext());
        imageViewBack.setImageResource(DrawableIds.cardBack);
        imageViewBack.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageViewBack);

        // Touch does not flip the card; flips happen only through the methods below.
        setFlipOnTouch(false);
        setVisibility(INVISIBLE);
        // Each flip animation lasts 350 milliseconds.
        setFlipDuration(350);
    }

    /**
     * Sets the visibility and side of the card.
     *
     * @param state 2 hides the card; otherwise the card is shown,
     *              with the front side for 0 and the back side for any other value.
     */
    public void set(int state) {

        // State 2 only hides the card and leaves the current side unchanged.
        if (state == 2) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            if (state == 0)
                showFrontSide();
            else
                showBackSide();
        }
    }

    /**
     * Flips the card view when it is not already on the requested side.
     *
     * @param side 0 for the front side, 1 for the back side.
     */
    public void onFlipRequested(int side) {
        FlipView.Side currentFlipState = getCurrentFlipState();
        // Flips only when the requested side differs from the current one, so repeated requests
        // cause no animation.
        if (currentFlipState == FlipView.Side.FRONT_SIDE && side == 1 || currentFlipState == FlipView.Side.BACK_SIDE && side == 0)
            flip();
    }
}
