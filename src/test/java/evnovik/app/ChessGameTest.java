package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import ir.evnovik.ui.android.game.chess.widget.CapturedPieceView;
import ir.evnovik.ui.android.game.chess.widget.ChessCellView;
import ir.evnovik.ui.android.game.chess.widget.ChessTimer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ChessOpening;
import server.GameServer;

/** Chess between the app (Ali, seat 0, white) and Reza's client (seat 1, black) from the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChessGameTest {
    static GameServer server;
    TwoPlayerGame game;
    ChessController rezas;
    /** The board's cells (kept: the board leaves the page when the game ends). */
    final ChessCellView[] cells = new ChessCellView[64];

    @BeforeClass
    public static void startServer() throws Exception {
        server = TwoPlayerGame.server();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (game != null) game.close();
        ServerRule.disconnect();
    }

    void startGame() throws Exception {
        game = TwoPlayerGame.start("Chess", "chess");
        ServerRule.until(() -> ((ChessController) game.board()).getState().isLoaded());
        rezas = (ChessController) game.rezaGame.getBoard();
        ServerRule.until(() -> rezas.getState().isLoaded());
        for (int i = 0; i < 64; i++)
            cells[i] = game.page.findViewById(game.room.getResources().getIdentifier("cell" + i, "id", game.room.getPackageName()));
    }

    ChessCellView cell(Square square) {
        return cells[ChessBoardFragment.Coords.squareIndex(square)];
    }

    int highlight(Square square) {
        // The highlight colour is read from the highlight view's background.
        return ((ColorDrawable) cell(square).highlightView.getBackground()).getColor();
    }

    /** Ali taps a piece and then its target; both boards show the move. */
    void aliMoves(Square from, Square to) throws InterruptedException {
        // The piece is read before the move so the wait can check it arrived.
        ChessPiece piece = rezas.getState().getBoard().getPiece(from);
        cell(from).performClick();
        cell(to).performClick();
        shown(from, to, piece);
    }

    /** Reza moves; Ali's board shows it. */
    void rezaMoves(Square from, Square to) throws InterruptedException {
        ChessPiece piece = rezas.getState().getBoard().getPiece(from);
        rezas.move(from, to);
        shown(from, to, piece);
    }

    void shown(Square from, Square to, ChessPiece piece) throws InterruptedException {
        // Both boards must agree: Reza's state has the piece on to, and Ali's cells show from
        // empty ("none") and to with the lower-case piece name.
        ServerRule.until(() -> rezas.getState().getBoard().getPiece(to) == piece && "none".equals(cell(from).pieceName)
                && piece.name().toLowerCase().equals(cell(to).pieceName));
    }

    @Test
    public void twoClientsPlayChessFromTheRoomUntilMate() throws Exception {
        startGame();
        assertEquals("white_pawn", cell(Square.F2).pieceName);
        assertEquals("black_queen", cell(Square.D8).pieceName);
        // White moves first, so Reza (black) cannot act.
        assertFalse(rezas.canAct());

        // the pawn's targets light up; a tap elsewhere sends nothing
        cell(Square.F2).performClick();
        assertEquals(HighlightColors.GREEN_HIGHLIGHT, highlight(Square.F3));
        assertEquals(HighlightColors.GREEN_HIGHLIGHT, highlight(Square.F4));
        assertFalse(cell(Square.F5).isHighlighted());
        // A tap on an unlit cell clears the targets and sends nothing.
        cell(Square.F5).performClick();
        assertFalse(cell(Square.F3).isHighlighted());
        aliMoves(Square.F2, Square.F3);
        assertEquals("white_pawn", cell(Square.F3).pieceName);
        // The last move's cell is marked yellow.
        assertEquals(HighlightColors.YELLOW_HIGHLIGHT, highlight(Square.F3));
        assertTrue(rezas.canAct());

        // out of turn Ali's taps do nothing
        cell(Square.G2).performClick();
        assertFalse(cell(Square.G3).isHighlighted());

        // f3 e5 g4 Qh4: the queen mates at once.
        rezaMoves(Square.E7, Square.E5);
        aliMoves(Square.G2, Square.G4);
        rezaMoves(Square.D8, Square.H4);

        // mate: the king in check shows, the game ends with the result, the room waits again
        assertEquals(HighlightColors.RED_HIGHLIGHT, highlight(Square.E1));
        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Looser)));
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Winner)));
        assertEquals(GameOutcome.BlackWon, rezas.getState().getOutcome());
        ServerRule.until(game.room::isWaitingFragmentShown);
    }

    @Test
    public void aTapOnTheLastMoveOfAGameShownMidwayMovesNothing() throws Exception {
        // the game comes with e2-e4 e7-e5 played: both cells of the last move are marked
        server.matches.openings.put("chess", new ChessOpening() {
            @Override
            public byte[] opening(int seats) {
                ByteWriter writer = new ByteWriter().writeInt(clockMillis).writeInt(clockMillis).writeShort((short) 2);
                Codec.serialize(new PairKey(Square.E2, Square.E4), writer);
                Codec.serialize(new PairKey(Square.E7, Square.E5), writer);
                return writer.toByteArray();
            }
        });
        // The plain opening is put back even if the start fails, since the server is shared by the
        // class.
        try {
            startGame();
        } finally {
            server.matches.openings.put("chess", new ChessOpening());
        }
        assertEquals(HighlightColors.YELLOW_HIGHLIGHT, highlight(Square.E5));
        // The marked cell holds black's pawn: the tap must select nothing, so the knight move
        // still goes.
        cell(Square.E5).performClick();
        aliMoves(Square.G1, Square.F3);
        // The rook on a1 is untouched.
        assertEquals("white_rook", cell(Square.A1).pieceName);
    }

    @Test
    public void thePromotionPickerClosesWhenTheRoomIsRecreated() throws Exception {
        // the game comes with a white pawn on b7, white to move
        server.matches.openings.put("chess", new ChessOpening() {
            @Override
            public byte[] opening(int seats) {
                // Eight moves as from-to pairs, leaving a white pawn on b7 with white to move.
                Square[] moves = {Square.E2, Square.E4, Square.D7, Square.D5, Square.E4, Square.D5, Square.C7, Square.C6,
                        Square.D5, Square.C6, Square.G8, Square.F6, Square.C6, Square.B7, Square.E7, Square.E6};
                ByteWriter writer = new ByteWriter().writeInt(clockMillis).writeInt(clockMillis).writeShort((short) 8);
                for (int i = 0; i < moves.length; i += 2) Codec.serialize(new PairKey(moves[i], moves[i + 1]), writer);
                return writer.toByteArray();
            }
        });
        try {
            startGame();
        } finally {
            server.matches.openings.put("chess", new ChessOpening());
        }
        cell(Square.B7).performClick();
        cell(Square.A8).performClick();
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The activity is recreated while the picker is open.
        ServerRule.opened.get(ServerRule.opened.size() - 1).recreate();
        ServerRule.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void capturesClocksAndAPromotionThroughThePickerUntilTimeRunsOut() throws Exception {
        startGame();
        ChessTimer white = game.page.findViewById(R.id.clock_0), black = game.page.findViewById(R.id.clock_1);
        CapturedPieceView takenByWhite = game.page.findViewById(R.id.pieces_0);
        // Both clocks start at 600000 ms.
        assertEquals("10:00", black.minutesText.getText() + ":" + black.secondsText.getText());
        assertTrue(white.running);
        assertFalse(black.running);

        aliMoves(Square.E2, Square.E4);
        ServerRule.until(() -> black.running && !white.running);
        // Ali's clock as the server keeps it
        assertEquals(((ChessController) game.board()).getState().getTime(0), white.remainingMillis);
        assertTrue(white.remainingMillis < 600000);
        rezaMoves(Square.D7, Square.D5);
        aliMoves(Square.E4, Square.D5);
        // The view counts the pieces white has taken.
        ServerRule.until(() -> takenByWhite.pieceCount == 1);
        assertEquals(Arrays.asList(ChessPiece.BLACK_PAWN), rezas.getPieces());
        rezaMoves(Square.C7, Square.C6);
        aliMoves(Square.D5, Square.C6);
        rezaMoves(Square.G8, Square.F6);
        aliMoves(Square.C6, Square.B7);
        rezaMoves(Square.E7, Square.E6);

        // Reza has half a second left on the server's clock
        ((ChessOpening.Clocks) server.matches.matches.values().iterator().next().game).clocks[1] = 500;

        // the pawn takes the rook on a8 and becomes the queen picked in the dialog
        cell(Square.B7).performClick();
        cell(Square.A8).performClick();
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> queen = new ArrayList<>();
        // The picker's pieces are found by content description.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(queen, "queen", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        queen.get(0).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().getPiece(Square.A8) == ChessPiece.WHITE_QUEEN && "white_queen".equals(cell(Square.A8).pieceName));
        // Three pawns (on d5, c6 and b7) and the rook on a8 make 4.
        assertEquals(4, takenByWhite.pieceCount);
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "chess");

        // Reza's clock runs out: the server sets it to zero and he loses
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        assertEquals(GameOutcome.WhiteWon, rezas.getState().getOutcome());
        assertEquals(0, rezas.getState().getTime(1));
        assertEquals("00:00", black.minutesText.getText() + ":" + black.secondsText.getText());
    }
}
