/*
 * Declares the operations a board widget offers to game code: placing, highlighting and looking up
 * pieces by seat number, clearing the board, and reporting token taps through a nested callback.
 */
package ir.evnovik.ui.android.game.mench.widget;

import java.util.List;

import evnovik.app.CellTable;
import evnovik.app.MenchPiece;
import evnovik.app.VoiceSession;

public interface MenchBoard {

    void placeToken(int seat, CellTable difficulty);

    void highlightTokens(List<Integer> holes);

    void clear();

    MenchPiece getMovingPiece();

    void setOnTokenClickListener(TokenClickListener listener);

    MenchPiece getPieceAt(int seat);

    void setSeats(VoiceSession seats);

    public interface TokenClickListener {
        void onTokenClick(int seat);
    }
}
