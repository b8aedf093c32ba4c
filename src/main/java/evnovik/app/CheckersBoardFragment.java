/*
 * Draws a checkers board from the game state and turns cell taps into moves. A tap on a piece
 * highlights its reachable cells green and remembers the piece in selectedIndex. A tap on a green
 * cell then sends the move. The board changes only when a move event arrives: the piece is
 * animated, then the cells, highlights, effects and status text are redrawn. Highlight colours
 * double as state: green marks a legal target and red marks cells the game lists by id.
 * createBoardView must run before any other method, because it sets boardView, statusText and
 * pieceAnimator.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ir.evnovik.ui.android.game.checkers.widget.CheckersBoardApi;
import org.greenrobot.eventbus.Subscribe;

public class CheckersBoardFragment
        extends BaseFragment<ItemSource>
        implements CheckersBoardApi.CellClickListener {

    /**
     * Built in createGameView from the game state. updateEffects dismisses it on a capture,
     * refreshes it otherwise, and also resets it on a promotion.
     */
    public ChatCallbacks effects;
    public CheckersBoardApi boardView;
    public TextView statusText;
    /**
     * A value of -1 means no piece is selected; selectPiece sets it only when the tapped cell has
     * at least one target.
     */
    public int selectedIndex;
    public PieceAnimator pieceAnimator;

    public CheckersBoardFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedState) {

        effects = new CheckersEffects(getGameState());
        return createBoardView(inflater, parent);
    }

    @Override
    public void showStatus() {
        super.showStatus();
        // After the base status, the pieces and the status text are read again from the current
        // state.
        syncWithState();
    }

    private void syncWithState() {
        CheckersState checkersState = game.getState();
        boardView.setPieces(checkersState.getBoard());
        refreshStatusText();
    }

    public final void clearBoardHighlights() {
        boardView.resetCells();
    }

    public final void clearHighlightedCells() {
        // Walks cells 0 to 31. Unlike clearBoardHighlights, which resets every cell, this keeps
        // red marks.
        for (int i = 0; i < 32; i++) {

            // cells marked as forced to move keep their highlight
            if (boardView.getCell(i).getHighlightColor() !=
                    HighlightColors.RED_HIGHLIGHT) {

                boardView.getCell(i).clearHighlight();
            }
        }
    }

    public final void clearSelection() {
        selectedIndex = -1;
    }

    public final void showMoveHighlights(CheckersMoveEvent event) {

        // Old highlights go first. Yellow then marks the move's from and to cells. Red is applied
        // last, so a listed cell that is also from or to ends up red.
        clearBoardHighlights();
        clearSelection();

        boardView.getCell(event.getFrom())
                .setHighlightColor(HighlightColors.YELLOW_HIGHLIGHT);

        boardView.getCell(event.getTo())
                .setHighlightColor(HighlightColors.YELLOW_HIGHLIGHT);

        if (game.isMyTurn()) {

            // These ids are the same list that refreshStatusText uses to show the must-capture
            // message.
            for (int id : ((ItemSource) game).getIds()) {

                boardView.getCell(id)
                        .setHighlightColor(HighlightColors.RED_HIGHLIGHT);
            }
        }
    }

    public final boolean canMoveTo(CheckersCellView cell) {
        // Only selectPiece paints green, so a green cell is a target of the current selection.
        return cell.getHighlightColor() == HighlightColors.GREEN_HIGHLIGHT &&
                selectedIndex >= 0;
    }

    public final void selectPiece(CheckersCellView cell) {

        // Clears the previous selection's green cells. If this cell has no targets, selectedIndex
        // keeps its old value, but with no green left canMoveTo stays false.
        clearHighlightedCells();

        List<Integer> targets =
                ReachUtils.getCandidatesFor(
                        game.getState(),
                        cell.getIndex()
                );

        if (targets.size() > 0) {

            selectedIndex = cell.getIndex();

            for (int id : targets) {

                boardView.getCell(id)
                        .setHighlightColor(HighlightColors.GREEN_HIGHLIGHT);
            }
        }
    }

    public final void movePiece(CheckersCellView cell) {
        // Only sends the move. The board is redrawn later, when onMove receives the event.
        game.move(selectedIndex, cell.getIndex());
    }

    @Override
    public void onCellClick(CheckersCellView cell) {

        // Taps are ignored while it is not this player's turn.
        if (!game.isMyTurn()) {
            return;
        }

        // For example, tapping piece 9 whose only target is 13 paints 13 green and sets
        // selectedIndex to 9; tapping 13 then calls move(9, 13), while tapping any other cell
        // reselects.
        if (canMoveTo(cell)) {

            movePiece(cell);

        } else {

            selectPiece(cell);
        }
    }

    @Subscribe
    public void onMove(CheckersMoveEvent event) {

        // The from and to cells, highlights, effects and status are refreshed only after the
        // animation finishes.
        pieceAnimator.animate(
                boardView.getCell(event.getFrom()),
                boardView.getCell(event.getTo()),
                new Runnable() {
                    @Override
                    public void run() {
                        refreshCell(event.getFrom());
                        refreshCell(event.getTo());
                        showMoveHighlights(event);
                        updateEffects(event);
                        refreshStatusText();
                    }
                }
        );

        // The captured cell is refreshed right away, before the animation ends. refreshCell
        // ignores a negative index.
        refreshCell(event.getCaptured());
    }

    public final void updateEffects(CheckersMoveEvent event) {

        if (event.isCapture()) {
            effects.dismiss();
        } else {
            effects.refresh();
        }

        if (event.isPromotion()) {
            effects.reset();
        }
    }

    public final void refreshCell(int index) {

        // A negative index is skipped, so callers may pass one when there is no cell.
        if (index >= 0) {

            boardView.getCell(index)
                    .setPiece(
                            game.getState()
                                    .getBoard()
                                    .stateAt(index)
                    );
        }
    }

    public final void refreshStatusText() {

        // The status is hidden on the opponent's turn. On this player's turn it shows either the
        // must-capture message or the your-turn message.
        if (game.isMyTurn()) {

            if (((ItemSource) game)
                    .getIds()
                    .size() > 0) {

                statusText.setText(
                        getContext().getResources()
                                .getString(CheckersStrings.mustCapture)
                );

                statusText.setTextColor(
                        ColorUtils.getColor(
                                getContext(),
                                CheckersColors.mustCapture
                        )
                );

            } else {

                statusText.setText(
                        getContext().getResources()
                                .getString(CheckersStrings.yourTurn)
                );

                statusText.setTextColor(
                        ColorUtils.getColor(
                                getContext(),
                                CheckersColors.yourTurn
                        )
                );
            }

            statusText.setVisibility(View.VISIBLE);

        } else {

            statusText.setVisibility(View.GONE);
        }
    }

    public final View createBoardView(
            LayoutInflater inflater,
            ViewGroup parent) {

        View view =
                inflater.inflate(
                        CheckersLayouts.board,
                        parent,
                        false
                );

        boardView =
                (CheckersBoardApi)
                        view.findViewById(
                                CheckersIds.board
                        );

        // seatOffset sets the angle the board is viewed from.
        boardView.setWatchAngle(
                seatOffset
        );

        boardView.setOnCellClickListener(this);

        // With seatOffset 0, dark pieces show on top and light on the bottom; any other value
        // swaps them.
        if (seatOffset == 0) {

            ((ImageView)
                    view.findViewById(
                            CheckersIds.topSide
                    ))
                    .setImageResource(
                            CheckersDrawables.darkPiece
                    );

            ((ImageView)
                    view.findViewById(
                            CheckersIds.bottomSide
                    ))
                    .setImageResource(
                            CheckersDrawables.lightPiece
                    );

        } else {

            ((ImageView)
                    view.findViewById(
                            CheckersIds.bottomSide
                    ))
                    .setImageResource(
                            CheckersDrawables.darkPiece
                    );

            ((ImageView)
                    view.findViewById(
                            CheckersIds.topSide
                    ))
                    .setImageResource(
                            CheckersDrawables.lightPiece
                    );
        }

        // Moving pieces are drawn on the animation-layer image view.
        pieceAnimator =
                new PieceAnimator(
                        (ImageView)
                                view.findViewById(
                                        CheckersIds.animationLayer
                                )
                );

        statusText =
                (TextView)
                        view.findViewById(
                                CheckersIds.status
                        );

        return view;
    }

    @Subscribe
    public void onLoad(StateLoadEvent event) {
        // A loaded state replaces the board, so the view is synced again.
        syncWithState();
    }
}
