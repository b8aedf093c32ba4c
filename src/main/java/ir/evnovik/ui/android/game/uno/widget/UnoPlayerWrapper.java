/*
 * Wraps an inflated player view with a turn indicator, a card image and a card-count label, all
 * added in onFinishInflate. The player's timer reports progress here, and notifyProgress shows the
 * indicator only while seconds remain. setCardCount switches the label color and image between
 * many cards and one last card. The views are created in onFinishInflate, so hideCardCount and
 * setCardCount work only after inflation.
 */
package ir.evnovik.ui.android.game.uno.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import evnovik.app.AutoSizeText;
import evnovik.app.PlayerEvents;
import evnovik.app.PlayerHandle;
import evnovik.app.Drawables;
import evnovik.app.PlayerContainer;
import evnovik.app.Palette;
import evnovik.app.Strings;
import evnovik.app.ColorUtils;

public class UnoPlayerWrapper extends PlayerContainer implements PlayerEvents.Listener {
    public PlayerHandle playerView;
    public ImageView turnIndicator,cardImage;
    public TextView cardCountText;

    public UnoPlayerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideCardCount() {
        cardCountText.setVisibility(INVISIBLE);
        cardImage.setVisibility(INVISIBLE);
    }

    @Override
    public void notifyProgress(int seconds) {
        if(seconds>0){
            turnIndicator.setVisibility(VISIBLE);
        }else{
            turnIndicator.setVisibility(INVISIBLE);
        }
    }

    public PlayerHandle getPlayerView() {
        return playerView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first XML child must be a PlayerHandle. It is read before the indicator is inserted
        // at index 0, which would otherwise take its place.
        playerView = (PlayerHandle) getChildAt(0);
        playerView.getTimer().setColor(ColorUtils.getColor(getContext(), Palette.timer));
        playerView.getTimer().addListener(this);

        turnIndicator = new ImageView(getContext());
        turnIndicator.setImageResource(Drawables.turnIndicator);
        // Index 0 puts the indicator first in child order, so it is drawn under the other
        // children.
        addView(turnIndicator, 0);
        turnIndicator.setVisibility(INVISIBLE);

        cardImage = new ImageView(getContext());
        addView(cardImage);

        cardCountText = new TextView(getContext());
        AutoSizeText.configure(cardCountText,12,24,1,2);
        cardCountText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        cardCountText.setGravity(Gravity.CENTER);
        cardCountText.setTypeface(cardCountText.getTypeface(), Typeface.BOLD);
        addView(cardCountText);
    }

    public void setCardCount(int cardCount) {
            cardCountText.setText(String.valueOf(cardCount));

            // The text is set before branching. A count of 0 or less hides the label and image.
            // More than one uses the regular color and image. Exactly 1 switches to last-card
            // color and image and shows a message on the player view; e.g. a count of 1 shows that
            // message.
            if(cardCount<1){
                hideCardCount();
            }else if(cardCount>1){
                cardCountText.setTextColor((ColorUtils.getColor(getContext(),Palette.cardCount)));
                cardImage.setImageResource(Drawables.cards);
            }else{
                cardCountText.setTextColor((ColorUtils.getColor(getContext(),Palette.lastCard)));
                cardImage.setImageResource(Drawables.lastCard);
                playerView.showMessage(getResources().getString(Strings.lastCard));
            }
    }
}
