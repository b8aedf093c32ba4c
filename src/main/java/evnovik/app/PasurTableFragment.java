/*
 * Game-table fragment that builds its view through the parent, animates each played card and hands
 * control back to the round controller when the animation ends. createGameView must run before
 * onPlay, since it sets the card container and round controller that the animation path uses. The
 * animation controller is made lazily on the first play and reused; a collect clears its cards
 * only if one exists.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PasurTableFragment extends PlayerHandFragment {

    public CardAnimationController playbackController;
    public ViewGroup container;

    public PasurTableFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.createGameView(inflater, container, savedInstanceState);
        this.container = (ViewGroup) view.findViewById(Ids.cardContainer);
        this.roundController = new DefaultRoundController(getContext(), this.getGameState());

        return view;
    }

    @Override
    public int getLayoutId() {
        return Layouts.playerHand;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public void onPlay(SquareEntry capture) {
        if (this.playbackController == null) {
            // Built on the first play from the container and the inherited hand, player and seat
            // views; later plays reuse it.
            this.playbackController = new CardAnimationController(container,
                    handView,
                    playerViews,
                    handHolder,
                    seatOffset);
        }

        this.playbackController.dealCard(capture.getIndex(),
                capture.getPiece(),
                new AnimationCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                        // Only after the dealt card finishes animating does the round advance and
                        // the message refresh, in that order.
                        getController(PasurTableFragment.this).proceed();
                        releasePlayer(PasurTableFragment.this);
                    }
                });
    }

    @Override
    public void onCollect(ItemList collected) {
        super.onCollect(collected);
        // Null when no card has been played yet, so there is nothing to clear.
        if (playbackController != null)
            playbackController.clearCards();
    }

    public static Publisher getController(PasurTableFragment fragment) {
        return fragment.roundController;
    }

    public static void releasePlayer(PasurTableFragment fragment) {
        fragment.updateMessage();
    }
}
