package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.ui.android.game.dooz.widget.BoardView;
import ir.evnovik.ui.android.game.dooz.widget.SetView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.DoozOpening;
import server.GameServer;

/** Dooz between the app (Ali, seat 0) and Reza's client (seat 1) from the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoozGameTest {
    static GameServer server;
    TwoPlayerGame game;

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

    @Test
    public void twoClientsPlaceMoveAndTakeToTheEndFromTheRoom() throws Exception {
        // Ali has a piece on 0 and two in hand; Reza, with none in hand, has 8, 20 and 22
        ByteWriter opening = new ByteWriter().writeByte((byte) 9);
        // Same layout the rules test reads: board 9, then 24 points (0 Ali, 1 Reza, 2 empty), then
        // 0, Ali's hand 2, Reza's hand 0, and 0.
        for (int point = 0; point < 24; point++)
            opening.writeByte((byte) (point == 0 ? 0 : point == 8 || point == 20 || point == 22 ? 1 : 2));
        ((DoozOpening) server.matches.openings.get("dooz")).openings.add(
                opening.writeByte((byte) 0).writeByte((byte) 2).writeByte((byte) 0).writeByte((byte) 0).toByteArray());
        game = TwoPlayerGame.start("Dooz", "dooz");
        ServerRule.until(() -> ((DoozController) game.board()).getState().isLoaded());
        DoozController rezas = (DoozController) game.rezaGame.getBoard();
        ServerRule.until(() -> rezas.getState().isLoaded());
        BoardView board = game.page.findViewById(R.id.dooz_board);
        SetView mine = game.page.findViewById(R.id.dooz_set_one);
        View turn = game.page.findViewById(R.id.turn_indicator);
        assertEquals(View.VISIBLE, turn.getVisibility());
        assertEquals(2, mine.count);
        // With pieces in hand, every empty point is offered: 24 minus 4 taken.
        assertEquals(20, highlighted(board).size());

        // a tap on Reza's piece is refused; a piece put on 1 shows on both boards
        board.cellViews[8].performClick();
        board.cellViews[1].performClick();
        // The piece value is the seat: 0 for Ali, 2 for empty.
        ServerRule.until(() -> rezas.getState().getTile(1).getPiece() == 0 && board.cellViews[1].getPiece() == 0);
        assertEquals(1, rezas.getState().getTile(8).getPiece());
        assertEquals(1, mine.count);
        assertEquals(View.INVISIBLE, turn.getVisibility());

        // out of turn Ali's taps do nothing; Reza moves 8 to 9
        board.cellViews[3].performClick();
        // Reza's controller is tapped directly, first the piece and then its target.
        rezas.tap(8);
        rezas.tap(9);
        ServerRule.until(() -> board.cellViews[9].getPiece() == 1);
        assertEquals(2, board.cellViews[8].getPiece());
        assertEquals(2, rezas.getState().getTile(3).getPiece());

        // Ali's mill on 0, 1, 2: he takes one of Reza's pieces, and Reza, left with two, has lost
        board.cellViews[2].performClick();
        // Only Reza's pieces are offered. None of them is in a mill.
        ServerRule.until(() -> highlighted(board).equals(Arrays.asList(9, 20, 22)));
        assertEquals(View.VISIBLE, turn.getVisibility());
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "dooz");
        // Reza is left with 20 and 22 and nothing in hand, which loses.
        board.cellViews[9].performClick();
        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        // The removal and the end must also reach Reza's client.
        ServerRule.until(() -> rezas.getState().getTile(9).getPiece() == 2 && rezas.getState().isOver());
    }

    /**
     * A point counts as offered while its highlight image is visible.
     */
    static List<Integer> highlighted(BoardView board) {
        List<Integer> cells = new ArrayList<>();
        for (int cell = 0; cell < 24; cell++)
            if (board.cellViews[cell].highlightImage.getVisibility() == View.VISIBLE) cells.add(cell);
        return cells;
    }
}
