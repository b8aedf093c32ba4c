/*
 * Shows an 8x8 board of 64 square views, indexed row by row as y * 8 + x, and forwards taps and
 * flip sounds. The constructor creates all squares once. setBoard paints every square from a board
 * state, playMove sets the played square and then animates the captured squares in sequence, and
 * the highlight methods mark or unmark squares. onMeasure and onLayout use the same padding, cell
 * and margin formulas, so measured and laid-out sizes agree.
 */
package ir.evnovik.ui.android.game.othello.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evnovik.app.OthelloBoardState;
import evnovik.app.SoundManager;

public class BoardView extends ViewGroup implements OthelloBoard, View.OnClickListener, Square.FlipListener {

    /**
     * Entry i is also child view i, because createSquares adds the views in the same order;
     * onLayout depends on that.
     */
    public Square[] squares;
    public SquareClickListener squareClickListener;
    public SoundManager soundManager;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createSquares();
    }

    @Override
    public void reset() {
        for (Square square : squares)
            square.clearHighlight();
    }

    @Override
    public void highlightSquares(List<Integer> squares) {
        for (int seat : squares)
            this.squares[seat].highlight();
    }

    @Override
    public void onFlip() {
        if (soundManager != null)
            soundManager.playFlip();
    }

    @Override
    public void playMove(final int piece, int seat, final List<Integer> flips) {
        squares[seat].setPiece(piece);
        if (soundManager != null)
            soundManager.play();
        // The flip chain starts only when something was captured, since animateFlips reads
        // flips.get(step) without a size check.
        if (flips.size() > 0)
            animateFlips(flips, 0, piece);
    }

    @Override
    public void setBoard(OthelloBoardState board) {
        for (int i = 0; i < 64; i++)
            squares[i].setPiece(board.getPiece(i));
    }

    // flips the squares one after another, 200 ms apart
    public final void animateFlips(final List<Integer> flips, final int step, final int piece) {
        // Each call flips one square and posts the next step on a new Handler bound to the calling
        // thread's looper; three flips run as steps 0, 1 and 2 at 0, 200 and 400 ms.
        squares[flips.get(step)].animateFlip(piece);
        if(step < flips.size() - 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateFlips(flips, step + 1, piece);
                }
            }, 200);
        }
    }

    public final void createSquares() {
        squares = new Square[64];
        for (int i = 0; i < 64; i++) {
            SquareView sq_view = new SquareView(getContext());
            // The tag carries the index, so onClick can report which square was tapped.
            sq_view.setTag(i);
            sq_view.setOnClickListener(this);
            sq_view.setFlipListener(this);
            addView(sq_view);
            squares[i] = sq_view;
        }
    }

    @Override
    public void onClick(View view) {
        if (squareClickListener != null)
            squareClickListener.onSquareClicked((Integer) view.getTag());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // For an 800 px wide board: padding is 30 px, each cell is (800 - 60) / 8 = 92 px, and the
        // margin is 9 px, leaving a 74 px square inside each cell.
        int padding = (int) (width * 0.038107753);
        int size = (width - 2 * padding) / 8;
        int margin = size / 10;

        for (int i = 0; i < 64; i++) {
            int x = i % 8;
            int y = i / 8;
            int lx = x * size + padding;
            int ty = y * size + padding;
            int rx = lx + size;
            int by = ty + size;
            lx += margin;
            ty += margin;
            rx -= margin;
            by -= margin;
            getChildAt(i).layout(lx, ty, rx, by);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int padding = (int) (width * 0.038107753);
        int size = (width - 2 * padding) / 8;
        int margin = size / 10;
        for (int i = 0; i < 64; i++) {
            View v = getChildAt(i);
            // This must equal the laid-out width (size minus two margins), because SquareView lays
            // its card out using its width for both sides.
            int actual_size = MeasureSpec.makeMeasureSpec(size - margin * 2, MeasureSpec.EXACTLY);
            v.measure(actual_size, actual_size);
        }
    }

    @Override
    public void setOnSquareClickListener(SquareClickListener listener) {
        squareClickListener = listener;
    }

    @Override
    public void setSoundManager(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

}
