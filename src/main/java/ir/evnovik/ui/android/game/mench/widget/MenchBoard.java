package ir.evnovik.ui.android.game.mench.widget;

import java.util.List;

import evnovik.app.Difficulty;
import evnovik.app.MenchPiece;
import evnovik.app.MenchSeats;

/**
 * Board for mench pieces. Seats are integer positions, and token clicks are reported by seat.
 */
public interface MenchBoard {

    void placeToken(int seat, Difficulty difficulty);

    /**
     * The holes are seat numbers of the tokens to highlight.
     */
    void highlightTokens(List<Integer> holes);

    void clear();

    MenchPiece getMovingPiece();

    void setOnTokenClickListener(TokenClickListener listener);

    MenchPiece getPieceAt(int seat);

    void setSeats(MenchSeats seats);

    public interface TokenClickListener {
        void onTokenClick(int seat);
    }
}
