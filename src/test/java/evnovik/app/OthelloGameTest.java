package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ir.evnovik.ui.android.game.othello.widget.BoardView;
import ir.evnovik.ui.android.game.othello.widget.SquareView;
import ir.evnovik.ui.android.widget.FlipView;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.OthelloOpening;

/** Othello between the app (Ali, seat 0, dark) and Reza's client (seat 1, light) from the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OthelloGameTest {
    static GameServer server;
    TwoPlayerGame game;
    OthelloController rezas;
    BoardView board;
    TextView mine, his;
    View turn;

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
        game = TwoPlayerGame.start("Othello", "othello");
        // The other client's board is cast only after the app's own board has loaded; its state
        // loads separately, over its own connection.
        ServerRule.until(() -> ((OthelloController) game.board()).getState().isLoaded());
        rezas = (OthelloController) game.rezaGame.getBoard();
        ServerRule.until(() -> rezas.getState().isLoaded());
        board = game.page.findViewById(R.id.board);
        mine = game.page.findViewById(R.id.score_one);
        his = game.page.findViewById(R.id.score_two);
        turn = game.page.findViewById(R.id.turn_indicator);
    }

    SquareView square(int index) {
        return (SquareView) board.squares[index];
    }

    /** The disc a square shows: 0 dark, 1 light, 2 none. */
    int disc(int index) {
        // A hidden piece counts as empty. A shown piece reads by its flip side, so one disc view
        // serves both colours.
        return square(index).piece.getVisibility() != View.VISIBLE ? 2
                : square(index).piece.getCurrentFlipState() == FlipView.Side.FRONT_SIDE ? 0 : 1;
    }

    @Test
    public void twoClientsPlaceAndTurnDiscsFromTheRoom() throws Exception {
        startGame();
        // Squares are row * 8 + column, so 27 is d4, 28 is e4, 35 is d5 and 36 is e5. The opening
        // puts light on d4 and e5 and dark on e4 and d5.
        assertEquals(Arrays.asList(1, 0, 0, 1), Arrays.asList(disc(27), disc(28), disc(35), disc(36)));
        assertEquals("2", mine.getText().toString());
        assertEquals(View.VISIBLE, turn.getVisibility());
        // Only dark's four legal squares are highlighted: 19 (d3), 26 (c4), 37 (f5) and 44 (e6).
        for (int index = 0; index < 64; index++)
            assertEquals("square " + index, Arrays.asList(19, 26, 37, 44).contains(index), square(index).hasHighlight());

        // a square that takes nothing is refused; d3 turns d4 over on both boards
        board.getChildAt(0).performClick();
        board.getChildAt(19).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().getPiece(27) == 0 && disc(27) == 0);
        // Square 0 is still empty on the other client's board, so the refused tap was never sent.
        assertEquals(2, rezas.getState().getBoard().getPiece(0));
        assertEquals(0, disc(19));
        // Dark goes from 2 to 4, one placed and one turned. Light drops from 2 to 1.
        assertEquals("4", mine.getText().toString());
        assertEquals("1", his.getText().toString());
        assertEquals(View.INVISIBLE, turn.getVisibility());
        assertFalse(square(26).hasHighlight());
        // Light's legal squares after d3 are c3, e3 and c5.
        assertEquals(Arrays.asList(18, 20, 34), rezas.getPageList());

        // out of turn Ali's taps do nothing; Reza's c3 turns d4 back
        board.getChildAt(26).performClick();
        // The other client plays c3 through its own controller.
        rezas.loadPage(18);
        ServerRule.until(() -> disc(18) == 1 && disc(27) == 1);
        // The tap on 26 while it was light's turn left the square empty.
        assertEquals(2, disc(26));
        // Both seats have 3: dark 4 - 1 and light 1 + 2.
        assertArrayEquals(new int[]{3, 3}, rezas.getPages());
        assertEquals("3", his.getText().toString());
        assertEquals(View.VISIBLE, turn.getVisibility());
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "othello");
    }

    @Test
    public void aPlayerWithNoMovePassesAndAFullBoardEndsTheGame() throws Exception {
        // every square Ali's but a1 and h1 empty and b1 and g1 Reza's
        byte[] squares = new byte[64];
        // Zeroed bytes are dark discs, so only these four squares differ.
        squares[0] = squares[7] = 2;
        squares[1] = squares[6] = 1;
        ((OthelloOpening) server.matches.openings.get("othello")).boards.add(squares);
        startGame();

        // a1 closes b1 against the dark c1. After that, every line from h1 holds only dark discs
        // up to the edge, so light has no move.
        board.getChildAt(0).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().getPiece(1) == 0 && disc(1) == 0);
        // Reza can't move: Ali goes on
        assertFalse(rezas.isLoaded());
        assertEquals(View.VISIBLE, turn.getVisibility());
        assertTrue(square(7).hasHighlight());
        // h1 turns g1 over against f1 and fills the board.
        board.getChildAt(7).performClick();

        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        assertArrayEquals(new int[]{64, 0}, rezas.getPages());
    }
}
