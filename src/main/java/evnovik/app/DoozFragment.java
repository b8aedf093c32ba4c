package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.dooz.widget.BoardActions;
import ir.evnovik.ui.android.game.dooz.widget.BoardView;
import ir.evnovik.ui.android.game.dooz.widget.SetView;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dooz board screen: the other seat's pieces in hand on top, the board turned so the user's side is
 * below, the user's pieces in hand and the turn sign at the bottom. The points the user may play are
 * highlighted; after the other seat's mill its three points are.
 */
public class DoozFragment extends BaseFragment<DoozController> implements BoardActions.OnCellClickListener {
    public BoardView boardView;
    public SetView[] setViews;
    public View turnIndicator;

    public DoozFragment(Context context) {
        super(context);
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dooz, container, false);
        boardView = view.findViewById(R.id.dooz_board);
        // The board turns by seatOffset, so the user's side is drawn below.
        boardView.setWatchAngle(seatOffset);
        boardView.setOnCellClickListener(this);
        setViews = new SetView[2];
        // Views are indexed by seat, so PlayerVersionChange's seat can index them directly.
        setViews[seatOffset] = view.findViewById(R.id.dooz_set_one);
        setViews[1 - seatOffset] = view.findViewById(R.id.dooz_set_two);
        // The color follows the seat, not the view's place on screen.
        for (int seat = 0; seat < 2; seat++) setViews[seat].setColor(seat);
        turnIndicator = view.findViewById(R.id.turn_indicator);
        return view;
    }

    public final void refreshBoard() {
        BoardGame state = game.getState();
        // The version is applied first because it decides the board drawn: with 9, only the
        // middles are joined across the rings.
        boardView.setBoardType(state.getVersion());
        boardView.setBoard(state);
        for (int seat = 0; seat < 2; seat++) setViews[seat].setCount(state.getPlayerVersion(seat));
        showTargets();
    }

    public final void showTargets() {
        // Highlights are cleared first, so targets or a mill from an earlier turn do not stay lit.
        boardView.hideHighlights();
        for (int cell : game.getTargets()) boardView.getCell(cell).showHighlight();
        // The picked piece is never among its own targets, so it is lit separately.
        if (game.selected >= 0) boardView.getCell(game.selected).showHighlight();
        turnIndicator.setVisibility(game.isMyTurn() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe
    public void onGameLoad(StateLoadEvent e) {
        refreshBoard();
    }

    @Subscribe
    public void onMove(ItemPosition e) {
        refreshBoard();
        // The mill is lit after refreshBoard, because showTargets clears highlights. It is shown
        // only when it is not the user's turn, which means it is the other seat's mill.
        if (!game.isMyTurn())
            for (Placement mill : e.getItems())
                for (int cell : mill.getCells()) boardView.getCell(cell).showHighlight();
    }

    @Subscribe
    public void onCountChanged(PlayerVersionChange e) {
        // Only the count changes here; there is no full redraw.
        setViews[e.getSeat()].setCount(e.getCount());
    }

    @Override
    public void showStatus() {
        super.showStatus();
        refreshBoard();
    }

    @Override
    public void onCellClick(int cell) {
        game.tap(cell);
        // The tap may only change the pick without any event arriving, so the highlights are
        // redrawn here.
        showTargets();
    }
}
