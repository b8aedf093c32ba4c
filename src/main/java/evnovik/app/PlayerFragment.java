/*
 * Portrait game screen that animates each played card. onPlay builds one PlayAnimator on first
 * use, from the base screen's views and the container found in inflateViews, then starts the
 * animation and applies the play. inflateViews must run before onPlay so that container is set.
 * onPlayedCards ends any running animation before showing the played cards.
 */
package evnovik.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlayerFragment extends GameScreen {
    public ViewGroup container;
    public PlayAnimator playback;

    public PlayerFragment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return Layouts.player_screen;
    }

    @Override
    public View inflateViews(LayoutInflater inflater, ViewGroup parent) {
        View layout = super.inflateViews(inflater, parent);
        this.container = layout.findViewById(ViewIds.container);
        // resourceTask is built after the base layout is inflated, from the host context and the
        // current table state.
        resourceTask = new ResourceTask(getHostContext(), getTableState());

        return layout;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public void onPlay(PlayEvent event) {
        // Created on the first play and reused afterwards, so the view references are taken at
        // that first play.
        if (this.playback == null) {
            this.playback = new PlayAnimator(container, cardViews, seatViews,
                    playedCardsView, tableLayout, AnimationDurations.PLAY);
        }
        playback.animate(event.getCard(), event.getSeat(), new AnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });

        // The play is applied right after the animation starts, not when it stops; both listener
        // methods are empty.
        applyPlay(event);
    }

    @Override
    public void onPlayedCards(PlayedCardsEvent event) {
        if (playback != null) {
            // Ends any animation still running before the cards are shown; with no play yet, there
            // is nothing to end.
            playback.finish();
        }
        playedCardsView.show(event.getCards());
    }
}
