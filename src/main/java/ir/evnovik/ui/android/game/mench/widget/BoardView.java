/*
 * Places 72 token views and one moving token on a square board, scaling each token's cell from the
 * positions table to the view width. Child order fixes where a token appears on screen. placeToken
 * rebuilds the pieces array so that it maps board indexes to those children from one player's
 * point of view. Clicks report a token's board index to the TokenClickListener.
 */
package ir.evnovik.ui.android.game.mench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evnovik.app.CellTable;
import evnovik.app.MenchPiece;
import evnovik.app.TokenView;
import evnovik.app.VoiceSession;

public class BoardView extends ViewGroup implements MenchBoard {
    // Cell centres as x, y pairs on a 1040-unit board
    public final int[] positions = {
            432, 995, 432, 916, 420, 835, 390, 760, 345, 695, 280, 650, 205, 620, 124, 608,
            45, 608, 45, 520, 45, 432, 124, 432, 205, 420, 280, 390, 345, 345, 390, 280, 420,
            205, 432, 124, 432, 45, 520, 45, 608, 45, 608, 124, 620, 205, 650, 280, 695, 345,
            760, 390, 835, 420, 916, 432, 995, 432, 995, 520, 995, 608, 916, 608, 835, 620,
            760, 650, 695, 695, 650, 760, 620, 835, 608, 916, 608, 995, 520, 995, 520, 915,
            520, 835, 520, 755, 520, 675, 125, 520, 205, 520, 285, 520, 365, 520, 520, 125,
            520, 205, 520, 285, 520, 365, 915, 520, 835, 520, 755, 520, 675, 520, 263, 939,
            250, 852, 193, 790, 108, 765, 108, 275, 193, 250, 250, 188, 263, 101, 777, 101,
            790, 188, 847, 250, 932, 275, 932, 765, 847, 790, 790, 852, 777, 939
    };
    public TokenView     movingPiece;
    public MenchPiece[]  pieces;
    public MenchBoard.TokenClickListener                  tokenListener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPieces(context);
    }

    @Override
    public void clear() {
        for (MenchPiece piece: pieces) piece.clear();
    }

    public final void createPieces(Context c) {
        // Children 0 to 71 are the board tokens; the moving token is added last so that layout can
        // treat it apart.
        pieces = new MenchPiece[72];
        TokenView piece;
        int i;
        for (i = 0; i < 72; i++) {
            piece = new TokenView(c);
            piece.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tokenListener != null) {
                        // Reports the index set by placeToken, not the child position.
                        tokenListener.onTokenClick(((MenchPiece) v).getIndex());
                    }
                }
            });
            addView(piece);
            pieces[i] = piece;
        }
        movingPiece = new TokenView(c);
        addView(movingPiece);
    }

    @Override
    public MenchPiece getMovingPiece() {
        return movingPiece;
    }

    @Override
    public MenchPiece getPieceAt(int index) {
        return pieces[index];
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!changed)
            return;
        int width = r - l;
        // Token side is 105/1040 of the width, and each centre is scaled the same way: width 520
        // gives side 52, and child 0 at x 432 lands at left 216 - 26 = 190.
        int size = width * 105 / 1040;
        int left;
        int top;
        for (int i = 0; i < getChildCount() - 1; i++) {
            left = width * positions[i * 2] / 1040 - size / 2;
            top = width * positions[i * 2 + 1] / 1040 - size / 2;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
        // The moving token is laid out at the top-left corner at token size.
        movingPiece.layout(0, 0, size, size);
    }

    @Override
    public void highlightTokens(List<Integer> indexes) {
        for (int index: indexes) {
            pieces[index].highlight();
        }
    }

    @Override
    public void placeToken(int playerIndex, CellTable map) {
        // Maps each child to a board index. The first 40 children go through the player's cells.
        // Children 40 to 55 and 56 to 71 each form four groups of four, one group per player, and
        // go through that player's offset and a seat rotated by playerIndex. Child 45 is in group
        // 1 of the first block, and child 60 is in group 1 of the second.
        for (int i = 0; i < getChildCount() - 1; i++) {
            int index;
            if (i < 40) {
                index = map.getCell(playerIndex, i);
            } else {
                int player;
                int fixed = i;
                if (i < 56) {
                    fixed -= 40;
                } else {
                    fixed -= 56;
                }
                player = fixed / 4;
                fixed = map.getOffset(player, i);
                index = map.getCell((player + playerIndex) % 4, fixed);
            }
            // pieces is indexed by board cell, so highlightTokens and setSeats address tokens by
            // cell.
            pieces[index] = (TokenView) getChildAt(i);
            pieces[index].setIndex(index);
        }
    }

    @Override
    public void setOnTokenClickListener(TokenClickListener l) {
        tokenListener = l;
    }

    @Override
    public void setSeats(VoiceSession seats) {
        // Reads cell i for each of the 72 tokens in board-index order.
        for (int i = 0; i < pieces.length; i++)
            pieces[i].setPiece(seats.getCell(i).getPiece());
    }
}
