package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.client.android.room.RoomActivity;
import ir.evnovik.ui.android.game.checkers.widget.BoardView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.CheckersOpening;
import server.GameServer;
import server.Matches;

/**
 * Checkers between two clients from the room: the app (Ali, seat 0) and Reza's client (seat 1), which
 * plays through the app's own game session code over his connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckersGameTest {
    static GameServer server;
    OtherClient reza;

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
        if (reza != null) reza.close();
        ServerRule.disconnect();
        // The server is shared by the class and one test cuts the turn time: restore it.
        server.matches.turnSeconds = 30;
    }

    RoomActivity room;
    View page;
    BoardView board;
    CheckersController rezas;
    TwoPlayerGame game;

    /** Ali makes a checkers room from the lobby, sits and is ready; Reza joins, sits and is ready: the game starts. */
    void startGame() throws Exception {
        game = TwoPlayerGame.start("Checkers", "checkers");
        reza = game.reza;
        room = game.room;
        page = game.page;
        // Both controllers must be loaded before the board cells are read.
        ServerRule.until(() -> ((CheckersController) game.board()).isLoaded());
        board = page.findViewById(R.id.checkers_board);
        rezas = (CheckersController) game.rezaGame.getBoard();
        ServerRule.until(rezas::isLoaded);
    }

    @Test
    public void twoClientsPlayCheckersFromTheRoom() throws Exception {
        startGame();
        // Ali's men are 6, Reza's are 4.
        assertEquals(6, board.getCell(9).getPieceId());
        assertEquals(4, board.getCell(22).getPieceId());
        assertFalse(rezas.isMyTurn());

        // an illegal target is refused: nothing leaves; the legal step reaches Reza and both boards move
        board.getCell(9).performClick();
        assertEquals(HighlightColors.GREEN_HIGHLIGHT, board.getCell(13).getHighlightColor());
        // 17 is no legal target: the tap sends nothing and leaves the selection.
        board.getCell(17).performClick();
        board.getCell(9).performClick();
        board.getCell(13).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(13) == 6 && board.getCell(13).getPieceId() == 6);
        assertEquals(0, board.getCell(9).getPieceId());
        // The refused tap on 17 left nothing there on Reza's board either.
        assertEquals(0, rezas.getState().getBoard().stateAt(17));
        assertTrue(rezas.isMyTurn());

        // out of turn Ali's taps do nothing
        board.getCell(13).performClick();
        assertFalse(board.getCell(17).isHighlighted());

        // Reza steps in front of Ali's piece: Ali must capture, another piece can't move
        rezas.move(22, 18);
        ServerRule.until(() -> board.getCell(18).getPieceId() == 4);
        assertTrue(ServerRule.texts(page).contains(room.getString(R.string.checkers_must_capture)));
        // While a capture is open, the man on 8 is not offered its step to 12.
        board.getCell(8).performClick();
        assertFalse(board.getCell(12).isHighlighted());
        board.getCell(13).performClick();
        // Cut before the capture, so Reza's coming turn runs out in a second.
        server.matches.turnSeconds = 1;
        // 13 takes Reza's man on 18 and lands on 22.
        board.getCell(22).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(22) == 6 && board.getCell(22).getPieceId() == 6);
        assertEquals(0, board.getCell(18).getPieceId());
        assertEquals(0, rezas.getState().getBoard().stateAt(18));
        MainActivityTest.picture(room.getWindow().getDecorView(), "checkers");

        // Reza's turn time runs out: he loses, Ali sees the result and the room waits again
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
        ServerRule.until(room::isWaitingFragmentShown);
        assertTrue(game.rezaEvents.stream().anyMatch(e -> e instanceof GameResultEvent));
    }

    @Test
    public void playerWhoLeavesTheRunningGameLosesIt() throws Exception {
        startGame();
        reza.account.send(new LeaveRoomRequest(reza.account.getRoom().getName()));
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Leaver)));
        ServerRule.until(room::isWaitingFragmentShown);
    }

    @Test
    public void theResultStaysWhenTheRoomIsRecreated() throws Exception {
        startGame();
        reza.account.send(new LeaveRoomRequest(reza.account.getRoom().getName()));
        String result = game.result();
        // The last opened activity is recreated; the result text must survive it.
        ServerRule.opened.get(ServerRule.opened.size() - 1).recreate();
        assertEquals(result, game.result());
    }

    /** Ali's move from his board, once both boards have it. */
    void ali(int from, int to) throws Exception {
        board.getCell(from).performClick();
        board.getCell(to).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(to) == 6 && board.getCell(to).getPieceId() == 6);
    }

    /** Reza's move, once both boards have it. */
    void reza(int from, int to) throws Exception {
        rezas.move(from, to);
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(to) == 4 && board.getCell(to).getPieceId() == 4);
    }

    /** The seat the server's turn timer runs for, once the move both clients have seen is done with. */
    int serverTurn() {
        // Only one match runs on the server, so the first is the one.
        Matches.Match match = server.matches.matches.values().iterator().next();
        // The server's threads update the match, so read it under its lock.
        synchronized (match) {
            return match.turn;
        }
    }

    @Test
    public void theCapturerKeepsTheTurnAndItsTimerUntilHisLastHop() throws Exception {
        startGame();
        ali(8, 12);
        reza(20, 16);
        ali(4, 8);
        reza(24, 20);
        // Reza's man on 21 then takes this man, landing on 12.
        ali(12, 17);
        reza(21, 12);
        // This takes the man on 12 and lands on 17, with a second hop to 24 still open.
        ali(8, 17);
        // Mid-chain the server's turn stays with seat 0.
        assertEquals(0, serverTurn());
        board.getCell(17).performClick();
        assertEquals(HighlightColors.GREEN_HIGHLIGHT, board.getCell(24).getHighlightColor());
        ali(17, 24);
        assertEquals(1, serverTurn());
        assertTrue(rezas.isMyTurn());
    }

    @Test
    public void takingTheLastPieceEndsTheGameAtOnce() throws Exception {
        // Ali's man on square 9, Reza's last one on 13 in his way
        byte[] state = new byte[34];
        state[9] = 6;
        state[13] = 4;
        state[33] = -1;
        ((CheckersOpening) server.matches.openings.get("checkers")).openings.add(state);
        startGame();
        board.getCell(9).performClick();
        // Taking the man on 13 leaves Reza with none, so the result comes without a timeout.
        board.getCell(18).performClick();
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
    }
}
