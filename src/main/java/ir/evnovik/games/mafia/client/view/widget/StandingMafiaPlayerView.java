/*
 * Player view for the standing player. It moves the inherited number text and vote count to fixed
 * spots on the circular layout. Each time it is attached, it marks the player as talking and tints
 * the timer with the talking colour.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import evnovik.app.CircularLayout;
import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.VoiceState;

public class StandingMafiaPlayerView extends MafiaPlayerView {
    public StandingMafiaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adjustLayoutParams();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        playerView.setVoiceState(VoiceState.Talking);
        playerView.getTimer().setColor(ColorUtils.getColor(getContext(), ColorIds.timer_talking));
    }

    public final void adjustLayoutParams() {
        // The cast requires both views to sit in a CircularLayout; the params are set back on each
        // view so the new angle and ratios take effect.
        CircularLayout.CircularLayoutParams numberTextParams = (CircularLayout.CircularLayoutParams) numberText.getLayoutParams();
        numberTextParams.setAngle(135);
        numberTextParams.setRadius(0.5614035f);
        numberText.setLayoutParams(numberTextParams);

        CircularLayout.CircularLayoutParams voteCountParams = (CircularLayout.CircularLayoutParams) voteCount.getLayoutParams();
        voteCountParams.setAngle(270);
        voteCountParams.setWidthRatio(0.5614035f);
        voteCountParams.setHeightRatio(0.25f);
        voteCountParams.setRadius(0.75f);
        voteCount.setLayoutParams(voteCountParams);
    }
}
