/*
 * Shows a chess game as 64 tappable cells, two captured-piece lists, two clocks and a result
 * display, all found in the layout inflated by createGameView. Taps go through handleCellTap. A
 * first tap marks a piece's legal targets in green and remembers its cell, and a tap on a marked
 * cell hands the move to the game. Event-bus handlers then redraw from game state: StateLoadEvent
 * and showStatus redraw everything, MoveEvent redraws the moved squares, and TimeEvent drives one
 * clock. Cells are indexed rank by rank, so index = (rank - 1) * 8 + file column.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ir.evnovik.ui.android.game.chess.widget.ChessCellView;

import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class ChessBoardFragment extends BaseFragment<ChessController> {

    /**
     * refreshBoard puts white pieces in slot 1 and all others in slot 0, and onPlay uses the
     * event's player index as the slot.
     */
    public ClearableCallback[] pieceLists;
    public Timer[] clocks;
    public ChessCellView[] cellViews;
    /**
     * Cell index of the piece whose targets are shown, or -1 when nothing is selected;
     * isMoveTarget treats any negative value as no selection.
     */
    public int selectedIndex = -1;
    public StateListener stateListener;
    public FinishResultDisplay moveHistory;

    /**
     * Constructor
     *
     * @param context the context
     */
    public ChessBoardFragment(Context context) {
        super(context);
    }


    private void resetCellHighlights() {
        for (final ChessCellView view : cellViews) {
            view.clearHighlight();
        }
    }


    private void clearSelection() {
        selectedIndex = -1;
    }


    /**
     * Full redraw from the current state: every square but NONE gets its label, and both piece
     * lists are cleared before refilling so repeated calls do not duplicate pieces. Both clock
     * times are set, and the clock picked by getColorIndex is started only while the outcome is
     * NotFinished.
     */
    private void refreshBoard() {
        final ChessState controller = game.getState();

        for (final Square square : Square.values()) {
            if (!square.equals(Square.NONE)) {
                cellViews[Coords.squareIndex(square)].setPiece(controller.getBoard().getPiece(square).getLabel());
            }
        }

        pieceLists[0].clear();
        pieceLists[1].clear();

        for (final ChessPiece piece : game.getPieces()) {
            pieceLists[piece.getSide().equals(PieceColor.WHITE) ? 1 : 0].accept(piece);
        }

        clocks[0].setTime(controller.getTime(0));
        clocks[1].setTime(controller.getTime(1));

        if (controller.getOutcome() == GameOutcome.NotFinished) {
            clocks[ChessMoveGenerator.getColorIndex(controller)].start();
        }

        updateHighlights();
        moveHistory.updateResult(controller);
    }


    private View createBoardView(final LayoutInflater inflater,
                                 final ViewGroup container) {
        // A seatOffset of 0 picks the normal layout and any other value the flipped one; both must
        // define cell0 to cell63, pieces_0/1, clock_0/1 and move_history, since the same names are
        // looked up.
        final int layout = seatOffset == 0 ? R.layout.chess_board : R.layout.chess_board_flipped;
        final View boardView = inflater.inflate(layout, container, false);

        cellViews = new ChessCellView[64];

        for (int i = 0; i < 64; i++) {
            final int id = getContext().getResources().getIdentifier("cell" + i, "id", getContext().getPackageName());
            cellViews[i] = boardView.findViewById(id);
            // Position comes from Coords, e.g. index 9 gives column 1, so B, and rank 9 / 8 + 1 =
            // 2.
            cellViews[i].setPosition(Coords.fileLetter(i), Coords.rankNumber(i));
            cellViews[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    handleCellTap((ChessCellView) view);
                }
            });
        }

        pieceLists = new ClearableCallback[2];
        pieceLists[0] = boardView.findViewById(R.id.pieces_0);
        pieceLists[1] = boardView.findViewById(R.id.pieces_1);

        clocks = new Timer[2];
        clocks[0] = boardView.findViewById(R.id.clock_0);
        clocks[1] = boardView.findViewById(R.id.clock_1);

        moveHistory = boardView.findViewById(R.id.move_history);

        return boardView;
    }


    @Override
    public View createGameView(final LayoutInflater inflater,
                               final ViewGroup container,
                               final Bundle state) {
        // This must run before any event handler, since all handlers use the arrays and the
        // listener set up here.
        stateListener = new BoardStateListener(getGameState());
        return createBoardView(inflater, container);
    }


    public final void updateHighlights() {
        final Board board = game.getState().getBoard();

        // The last move's from and to squares turn yellow; then, if the side to move is in check,
        // its king's square turns red.
        if (board.getMoves().size() > 0) {
            final PairKey key = board.getMoves().getLast().getKey();
            cellViews[Coords.squareIndex(key.getFirst())].setHighlightColor(HighlightColors.YELLOW_HIGHLIGHT);
            cellViews[Coords.squareIndex(key.getSecond())].setHighlightColor(HighlightColors.YELLOW_HIGHLIGHT);
        }

        if (board.isCheck()) {
            cellViews[Coords.squareIndex(board.getKingSquare(board.getTurn()))].setHighlightColor(HighlightColors.RED_HIGHLIGHT);
        }
    }


    public final boolean isMoveTarget(final ChessCellView view) {
        return view.isHighlighted() && selectedIndex >= 0;
    }


    public final void selectCell(final ChessCellView view) {
        // The field is only overwritten when the piece has at least one legal target, so tapping a
        // piece with no moves clears all highlights without selecting it.
        final int selectedIndex = Coords.squareIndex(Square.parse(view.getFileAndRank()));
        resetCellHighlights();
        final List<Square> targets = game.getLegalTargets(Square.parse(cellViews[selectedIndex].getFileAndRank()));

        if (targets.size() > 0) {
            this.selectedIndex = selectedIndex;
            for (final Square target : targets) {
                cellViews[Coords.squareIndex(target)].setHighlightColor(HighlightColors.GREEN_HIGHLIGHT);
            }
        }
    }


    public final void handleCellTap(final ChessCellView view) {
        // Taps are ignored entirely while the game does not let the player act.
        if (!game.canAct()) {
            return;
        }

        // A highlighted cell tapped while a selection exists is a move; any other tap, including
        // on a different piece, reselects.
        if (isMoveTarget(view)) {
            makeMove(view);
        } else {
            selectCell(view);
        }
    }


    public final void makeMove(final ChessCellView view) {
        final Board board = game.getState().getBoard();
        final Square from = Square.parse(cellViews[selectedIndex].getFileAndRank());
        final Square to = Square.parse(view.getFileAndRank());

        // Promotions wait for the player's piece choice in a dialog opened for the side to move;
        // the context must be an AppCompatActivity for the cast. The selection is not cleared
        // here; the MoveEvent handler does that.
        if (ChessMoveGenerator.isPawnPromotion(board, from, to)) {
            final AppCompatActivity activity = (AppCompatActivity) getContext();
            IconPickerDialog.newInstance(board.getTurn(), new IconPickerDialog.Callback() {
                @Override
                public void onSelected(ChessPiece piece) {
                    game.promote(from, to, piece);
                }
            }).show(activity.getSupportFragmentManager(), "");
        } else {
            game.move(from, to);
        }
    }


    @Subscribe
    public void onFinish(GameFinishEvent event) {
        moveHistory.updateResult(game.getState());
        // Stops the clock picked by getColorIndex for the final state.
        clocks[ChessMoveGenerator.getColorIndex(game.getState())].stop();
    }


    @Subscribe
    public void onLoad(StateLoadEvent event) {
        refreshBoard();
    }


    @Subscribe
    public void onPlay(MoveEvent event) {
        // Only the event's squares, by default from and to, are redrawn; highlights and the
        // selection are then reset before the last-move and check highlights are drawn again.
        for (final Square square : event.getSquares()) {
            cellViews[Coords.squareIndex(square)].setPiece(game.getState().getBoard().getPiece(square).toString());
        }

        resetCellHighlights();
        clearSelection();

        if (event.isCaptured()) {
            pieceLists[event.getPlayerIndex()].accept(event.getCapturedPiece());
        }

        // The stateListener call depends on the event: onStart for game over, onStop for a
        // capture, onCancel otherwise.
        if (event.isGameOver()) {
            stateListener.onStart();
        } else {
            if (event.isCaptured()) {
                stateListener.onStop();
            } else {
                stateListener.onCancel();
            }
        }

        updateHighlights();
    }


    @Subscribe
    public void onTime(TimeEvent event) {
        final Timer clock = clocks[event.getIndex()];
        clock.setTime(event.getTime());
        if (event.isRunning()) {
            clock.start();
        } else {
            clock.stop();
        }
    }


    @Override
    public void showStatus() {
        super.showStatus();
        refreshBoard();
    }


    public static class Coords {

        /**
         * Example: file E, rank 4 gives column 4, row 3, index 3 * 8 + 4 = 28, and fileLetter(28)
         * and rankNumber(28) give back E and 4; only upper-case letters A to H are found.
         */
        public static int squareIndex(final Square square) {
            int col = "ABCDEFGH".indexOf(square.getFile().getValue());
            int row = Integer.parseInt(square.getRank().getValue()) - 1;
            return row * 8 + col;
        }

        public static String fileLetter(final int index) {
            final int col = index % 8;
            return "ABCDEFGH".substring(col, col + 1);
        }

        public static int rankNumber(final int index) {
            return index / 8 + 1;
        }
    }
}
