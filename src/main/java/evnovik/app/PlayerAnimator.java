/*
 * Builds a 500 ms AnimatorSet that moves and scales a clone inside the container from a source
 * seat to a destination seat, and animates its player-number angle and radius. animateMove reuses
 * the clone already running for the same index, cancels its animator and stops its callback, so
 * back-to-back moves chain on from where the clone is. The maps are filled when an animation
 * starts and emptied when it ends. The end handler creates a Handler, so calls must come from a
 * thread with a Looper.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.games.mafia.client.view.widget.MafiaPlayerView;
import ir.evnovik.ui.android.game.widget.player.PlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Moves a temporary clone of a player view from one seat to another. The maps hold at most one
 * running clone, animator and callback per player index.
 */
public class PlayerAnimator {
    private final ViewGroup container;
    private final Map<Integer, View> playerViews;
    private final Map<Integer, AnimatorSet> animators;
    private final Map<Integer, AnimationCallback> callbacks;

    public PlayerAnimator(ViewGroup spotsLayout) {
        container = spotsLayout;
        playerViews = new HashMap<>();
        animators = new HashMap<>();
        callbacks = new HashMap<>();
    }

    /**
     * The clone copies only size, image drawable and player number from the original and joins the
     * container at once, and pivot 0,0 makes it scale from its top-left, the same corner the
     * translations place.
     */
    public final MafiaPlayerView clonePlayerView(MafiaPlayerView original) {
        MafiaPlayerView moving = new MafiaPlayerView(container.getContext());
        moving.setLayoutParams(new ViewGroup.LayoutParams(original.getWidth(), original.getHeight()));
        PlayerView playerView = new PlayerView(container.getContext());
        moving.addView(playerView);
        playerView.setVoiceState(VoiceState.None);
        playerView.getImageView().setImageDrawable(original.getPlayerView().getImageView().getDrawable());
        moving.setPlayerNumber(original.getPlayerNumber());
        moving.setPivotX(0);
        moving.setPivotY(0);
        container.addView(moving);
        return moving;
    }

    public void animateMove(int playerIndex, MafiaPlayerView source, MafiaPlayerView destination, AnimationCallback callback) {
        // A missing or unmeasured view skips the animation but still calls onStart and then
        // onStop, so the caller gets both calls.
        if (source == null || destination == null || source.getWidth() <= 0 || destination.getWidth() <= 0) {
            if (callback != null) {
                callback.onStart();
                callback.onStop();
            }
            return;
        }
        //if animation is playing for the player, retrieve it and cancel it
        MafiaPlayerView moving;
        int initialWidth = source.getWidth();
        // A clone for this index means a move is still running, and its listeners are removed
        // before cancel so that onAnimationEnd does not hide and remove the clone about to be
        // reused.
        MafiaPlayerView playing = (MafiaPlayerView) playerViews.get(playerIndex);
        if (playing != null) {
            AnimatorSet set = animators.get(playerIndex);
            if (set != null) {
                set.removeAllListeners();
                set.cancel();
            }
            // The interrupted move's callback is stopped here because its own end handler was
            // detached.
            AnimationCallback previous = callbacks.remove(playerIndex);
            if (previous != null) {
                previous.onStop();
            }
            // the running clone becomes the new starting point
            source = playing;
            moving = source;
        } else {
            //create the animated player, it's the clone of source
            moving = clonePlayerView(source);
        }

        //calculate coordinates of moving player
        int[] startPost = new int[2];
        // Screen positions of the source (or the running clone), the destination and the
        // container, and subtracting the container's gives translations in the container's
        // coordinates.
        source.getLocationOnScreen(startPost);
        int[] endPost = new int[2];
        destination.getLocationOnScreen(endPost);
        int[] containerPost = new int[2];
        container.getLocationOnScreen(containerPost);

        if (source.getWidth() > 0) {
            initialWidth = source.getWidth();
        }
        int finalWidth = destination.getWidth();
        float ratio = 1f;
        // Destination width over source width, used for both axes, so 120 px over 90 px gives
        // about 1.33.
        if (initialWidth > 0 && finalWidth > 0) {
            ratio = (float) finalWidth / initialWidth;
        }

        // Falls back to no scaling when the ratio cannot be used.
        if (Float.isNaN(ratio) || Float.isInfinite(ratio) || ratio <= 0) {
            ratio = 1f;
        }

        //animate positions and player number's position
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(moving, "scaleX", 1f, ratio);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(moving, "scaleY", 1f, ratio);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(moving, "translationX",
                startPost[0] - containerPost[0], endPost[0] - containerPost[0]
        );
        ObjectAnimator translationY = ObjectAnimator.ofFloat(moving, "translationY",
                startPost[1] - containerPost[1], endPost[1] - containerPost[1]
        );
        // numberAngle and numberRadius are set through the view's setters by property name, so
        // MafiaPlayerView needs setNumberAngle(int) and setNumberRadius(float).
        ObjectAnimator numberAngle = ObjectAnimator.ofInt(moving, "numberAngle",
                source.getNumberAngle(), destination.getNumberAngle()
        );
        ObjectAnimator numberRadiusOffset = ObjectAnimator.ofFloat(moving, "numberRadius",
                source.getNumberRadius(), destination.getNumberRadius()
        );
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(scaleX, scaleY, translationX, translationY, numberAngle, numberRadiusOffset);
        // Entries are stored when the animation starts, so a later animateMove for this index
        // finds this clone and reuses it.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onStart();
                }
                playerViews.put(playerIndex, moving);
                animators.put(playerIndex, set);
                callbacks.put(playerIndex, callback);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                if (callback != null) {
                    callback.onStop();
                }
                // Hidden at once, then removed from the container 20 ms later through a Handler on
                // the calling thread's Looper.
                moving.setVisibility(View.GONE);
                new Handler().postDelayed(() ->
                        container.removeView(moving), 20
                );
                // Clearing the entries makes the next move for this player build a fresh clone.
                playerViews.remove(playerIndex);
                animators.remove(playerIndex);
                callbacks.remove(playerIndex);
            }
        });
        set.start();
    }

    /**
     * onStart is called when a move begins, and onStop when it ends or is cut short by a newer
     * move for the same index.
     */
    public interface AnimationCallback {
        void onStart();

        void onStop();
    }

}
