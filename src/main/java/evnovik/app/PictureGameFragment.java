/*
 * Shows a two-player picture-matching board. Event-bus handlers update the grid, the score views
 * and the timers when the game loads, pictures load, or tiles are selected, matched or hidden.
 * Clicks reach the game only while it reports buffering and the index is enabled. pictureGrid and
 * scoreViews are assigned in createGameView through inflateLayout, so every handler that uses them
 * assumes that call has already run. The controller is started on a selection and stopped on a
 * match.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ir.evnovik.ui.android.game.pictures.widget.PictureGrid;
import org.greenrobot.eventbus.Subscribe;

public class PictureGameFragment extends BaseFragment<TrackSelectionControls> implements PictureGrid.PictureClickListener {

    public Playable2 controller;
    public PictureGrid pictureGrid;
    public TextView[] scoreViews;

    public PictureGameFragment(Context context) {
        super(context);
    }

    private void refreshBoard() {
        pictureGrid.setPictures(game.getState());

        refreshColors();

        // Score slots are indexed by player number; inflateLayout decides which view sits in which
        // slot.
        scoreViews[0].setText(String.valueOf(game.getTrackState(0)));
        scoreViews[1].setText(String.valueOf(game.getTrackState(1)));

        // Both timers get the same value. Integer division truncates it, so a pending count of
        // 4500 moves them to 4.
        this.playerViews[0].getTimer().moveTo(game.getState().getPendingCount() / 1000);
        this.playerViews[1].getTimer().moveTo(game.getState().getPendingCount() / 1000);
    }

    /**
     * Colors are fixed per slot: slot 0 gets the active score background and timer color, and slot
     * 1 gets the inactive ones.
     */
    private void refreshColors() {
        scoreViews[0].setBackgroundResource(BackgroundIds.activeScore);
        scoreViews[1].setBackgroundResource(BackgroundIds.inactiveScore);
        this.playerViews[0].getTimer().setColor(ColorUtils.getColor(getContext(), ColorIds.activeTimer));
        this.playerViews[1].getTimer().setColor(ColorUtils.getColor(getContext(), ColorIds.inactiveTimer));
    }

    private View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(LayoutIds.pictureGame, container, false);

        pictureGrid = layout.findViewById(ViewIds.pictureGrid);
        pictureGrid.setOnPictureClickListener(this);

        scoreViews = new TextView[2];
        // seatOffset picks the slot for the first score view. With seatOffset 0, the first view
        // goes to slot 0 and the second to slot 1. With seatOffset 1, they swap.
        scoreViews[seatOffset] = layout.findViewById(ViewIds.scoreFirst);
        scoreViews[seatOffset == 0 ? 1 : 0] = layout.findViewById(ViewIds.scoreSecond);

        return layout;
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller is created before inflation. It wraps the game state and is started by
        // onSelect and stopped by onMatch.
        this.controller = new ToggleAction(this.getGameState());
        return inflateLayout(inflater, container);
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Subscribe
    public void onGameLoad(StateLoadEvent event) {
        refreshBoard();
    }

    @Subscribe
    public void onHide(IdList ids) {
        for (int keyIndex : ids.getIds()) {
            pictureGrid.getPicture(keyIndex).hide();
        }
    }

    @Subscribe
    public void onMatch(MatchEvent event) {
        // The first index only gets its owner. The second index also receives the matched value as
        // its selection before its owner is set. Then that player's score slot is reread from the
        // game.
        pictureGrid.getPicture(event.getFirstIndex()).setOwner(event.getPlayer());
        pictureGrid.getPicture(event.getSecondIndex()).setSelection(event.getValue());
        pictureGrid.getPicture(event.getSecondIndex()).setOwner(event.getPlayer());
        scoreViews[event.getPlayer()].setText(String.valueOf(game.getTrackState(event.getPlayer())));
        controller.stop();
    }

    @Subscribe
    public void onPicturesLoaded(PicturesLoadedEvent event) {
        refreshBoard();
    }

    @Subscribe
    public void onSelect(SelectEvent event) {
        pictureGrid.getPicture(event.getIndex()).setSelection(event.getValue());
        controller.start();
    }

    @Override
    public void onPictureClick(int index) {
        // A click needs the game buffering and the index enabled. Clicking an index that is
        // already selected shows a dialog instead of selecting it again.
        if (this.game.isBuffering()) {
            if (game.isIndexEnabled(index)) {
                if (game.isIndexSelected(index)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    dialog.title(PicturesStringIds.styleThird);
                    dialog.content(PicturesStringIds.styleSecond);
                    dialog.positiveText(PicturesStringIds.styleFirst);
                    dialog.build().show();
                } else {
                    game.setTrackSelected(index);
                }
            }
        }
    }

    @Override
    public void showStatus() {
        // The base class status runs first, then the whole board is redrawn from the current game
        // state.
        super.showStatus();
        refreshBoard();
    }
}
