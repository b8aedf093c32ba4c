/*
 * Declares what game code needs from a board widget: resetting, marking squares, playing a move
 * with its flipped squares, loading a full state, plus tap and sound hooks.
 */
package ir.evnovik.ui.android.game.othello.widget;

import java.util.List;

import evnovik.app.OthelloBoardState;
import evnovik.app.SoundManager;

public interface OthelloBoard {

    void reset();

    void highlightSquares(List<Integer> squares);

    void playMove(int color, int seat, List<Integer> res);

    void setBoard(OthelloBoardState board);

    void setOnSquareClickListener(SquareClickListener listener);

    void setSoundManager(SoundManager soundManager);

    interface SquareClickListener {
        void onSquareClicked(int seat);
    }

}
