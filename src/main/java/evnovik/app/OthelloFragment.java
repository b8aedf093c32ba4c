/*
 * Builds the board, two score views and a turn indicator from the layout, then redraws them from
 * the game on load events, turn events and showStatus. Board squares are addressed as
 * row*8+column, and a click reaches the game only when the game is loaded and accepts that square.
 * Score slots follow seatOffset, so slot indexes, not view ids, line up with the game's score
 * array.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.othello.widget.OthelloBoard;
import org.greenrobot.eventbus.Subscribe;

/**
 * Othello board screen: shows the board, both scores and a turn indicator driven by game
 * events.
 */
public class OthelloFragment extends BaseFragment<PageSource>
        implements OthelloBoard.SquareClickListener {

	/**
	 * Stays null until inflateBoardView runs; every refresh method dereferences it.
	 */
	public OthelloBoard boardView;
	
    public View turnIndicator;

    public TextView[] scoreViews;

    public OthelloFragment(Context context) {
        super(context);
    }

    @Override
	public LayoutMode getLayoutMode() {
		return LayoutMode.Portrait;
	}

	@Override
	public View createGameView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// A new SoundManagerImpl over the current game state is made each time the view is
		// created, then handed to the board.
		SoundManager soundManager = new SoundManagerImpl(getGameState());
		return inflateBoardView(inflater, container, soundManager);
	}

	public final View inflateBoardView(LayoutInflater inflater,
			ViewGroup container, SoundManager soundManager) {
		
		View view = inflater.inflate(R.layout.fragment_othello, container, false);

		boardView = view.findViewById(R.id.board);
		boardView.setOnSquareClickListener(this);
		boardView.setSoundManager(soundManager);

        // Slot seatOffset gets score_one, so the local player's score always shows in the first
        // view whatever their index.
        scoreViews = new TextView[2];
        scoreViews[seatOffset] = view.findViewById(R.id.score_one);
        // seatOffset must be 0 or 1. With 1, slot 1 gets score_one and slot 0 gets score_two, and
        // 2 or more would overflow the two-slot array.
        scoreViews[seatOffset == 0 ? 1 : 0] = view.findViewById(R.id.score_two);

        turnIndicator = view.findViewById(R.id.turn_indicator);

		return view;
	}

    /**
     * Full redraw in this order: board from the game state, then scores, indicator and colors. It
     * is used on load events and from showStatus.
     */
    private void refreshBoard() {
        boardView.setBoard(game.getState().getBoard());
        updateScores();
        updateTurnIndicator();
        updateColors();
    }

    /**
     * Colors are fixed per slot, not per seat. Slot 0 gets background one with player_two text,
     * slot 1 gets background two with player_one text, and timers 0 and 1 get player_one and
     * player_two.
     */
    public final void updateColors() {
        playerViews[0].getTimer().setColor(ColorUtils.getColor(getContext(), R.color.player_one));
        playerViews[1].getTimer().setColor(ColorUtils.getColor(getContext(), R.color.player_two));
        scoreViews[0].setBackgroundResource(R.drawable.score_background_one);
        scoreViews[1].setBackgroundResource(R.drawable.score_background_two);
        scoreViews[0].setTextColor(ColorUtils.getColor(getContext(), R.color.player_two));
        scoreViews[1].setTextColor(ColorUtils.getColor(getContext(), R.color.player_one));
    }

    @Subscribe
	public void onGameLoad(StateLoadEvent e) {
        refreshBoard();
    }

    /**
     * While loaded, shows the indicator and highlights the pages the game offers; otherwise
     * clears highlights.
     */
    private void updateTurnIndicator() {
        if (game.isLoaded()) {
            turnIndicator.setVisibility(View.VISIBLE);
            boardView.highlightSquares(((PageSource) game).getPageList());
        }
        else {
            boardView.reset();
            turnIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onBeginTurn(NoOpMarker e) {
        updateTurnIndicator();
        updateScores();
    }

	@Subscribe
	public void onPlay(OthelloMoveEvent e) {
		// Squares are numbered row by row on an 8-wide board, so row 2, column 3 gives index 19.
		// reset then runs, the same call updateTurnIndicator makes when no game is loaded.
		boardView.playMove(e.getColor(), e.getRow() * 8 + e.getColumn(), e.getFlipped());
        boardView.reset();
	}

    /**
     * scores[k] goes to slot k, so with seatOffset 1 the game's first score shows in score_two.
     * The array needs at least two entries.
     */
    public final void updateScores() {
        int[] scores = game.getPages();
        scoreViews[0].setText(String.valueOf(scores[0]));
        scoreViews[1].setText(String.valueOf(scores[1]));
    }

    /**
     * The board redraw runs after the base class's showStatus.
     */
    @Override
    public void showStatus() {
        super.showStatus();

        refreshBoard();
    }

	@Override
	public void onSquareClicked(int index) {	
		// Clicks are ignored until loaded and on squares the game does not accept.
		if (game.isLoaded() && game.hasPage(index))
		    game.loadPage(index);
	}
}
