package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.room.RoomActivity;
import ir.evnovik.ui.android.game.checkers.widget.BoardView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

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
        server = MainActivityTest.serverWithAli();
        server.users.add("reza", "secret", true).nickname = "Reza";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (reza != null) reza.close();
        ServerRule.disconnect();
        server.matches.turnSeconds = 30;
    }

    /** Reza's game: the game session (GameClient) over his client, on his client's thread. */
    static GameClient gameOf(OtherClient other, AppServices catalog, List<Object> events) {
        ResultDispatcher direct = new ResultDispatcher() {
            public void post(Runnable work) { work.run(); }
            public void deliverError(Object o) { }
            public void deliverResult(Object o) { }
            public void dispatch(Object event) { events.add(event); }
        };
        Config router = new Config(direct);
        other.account.addEventListener("extensionResponse", router);
        return new GameClient(other.account, router, direct, new GameSessionApi(other.account, catalog));
    }

    RoomActivity room;
    View page;
    BoardView board;
    CheckersController rezas;
    final List<Object> rezaEvents = new CopyOnWriteArrayList<>();

    /** Ali makes a checkers room from the lobby, sits and is ready; Reza joins, sits and is ready: the game starts. */
    void startGame() throws Exception {
        MainActivity main = LobbyTest.openLobby();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.fab_new_room).performClick();
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        room = ServerRule.open(RoomActivity.class, intent);
        page = room.findViewById(R.id.contentFrame);
        ServerRule.until(() -> room.isWaitingFragmentShown() && page.findViewById(R.id.chair0) != null);
        page.findViewById(R.id.chair0).performClick();
        ServerRule.until(() -> ServerRule.texts(page).contains(room.getString(R.string.pregame_ready)));
        LobbyTest.click(page, room.getString(R.string.pregame_ready));

        reza = OtherClient.login("reza");
        GameClient rezaGame = gameOf(reza, main.client, rezaEvents);
        reza.account.send(new CreateRoomRequest(main.client.getRoom().getGroup().getName(), "", -1, true));
        reza.next("roomJoin");
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 1));
        ServerRule.until(() -> main.client.getRoom().getPlayer(1) != null);
        Params ready = new Params();
        ready.putBoolean("ready", true);
        reza.send("6.9", ready);

        ServerRule.until(() -> room.isGameFragmentShown() && main.client.getGameClient().getBoard() != null
                && ((CheckersController) main.client.getGameClient().getBoard()).isLoaded());
        board = page.findViewById(R.id.checkers_board);
        rezas = (CheckersController) rezaGame.getBoard();
        ServerRule.until(rezas::isLoaded);
    }

    /** The result dialog's text. */
    String result() throws InterruptedException {
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return String.join("\n", ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    String outcome(GameResult result) {
        return room.getResources().getStringArray(R.array.game_results)[result.ordinal()];
    }

    @Test
    public void twoClientsPlayCheckersFromTheRoom() throws Exception {
        startGame();
        assertEquals(6, board.getCell(9).getPieceId());
        assertEquals(4, board.getCell(22).getPieceId());
        assertFalse(rezas.isMyTurn());

        // an illegal target is refused: nothing leaves; the legal step reaches Reza and both boards move
        board.getCell(9).performClick();
        assertEquals(HighlightColors.GREEN_HIGHLIGHT, board.getCell(13).getHighlightColor());
        board.getCell(17).performClick();
        board.getCell(9).performClick();
        board.getCell(13).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(13) == 6 && board.getCell(13).getPieceId() == 6);
        assertEquals(0, board.getCell(9).getPieceId());
        assertEquals(0, rezas.getState().getBoard().stateAt(17));
        assertTrue(rezas.isMyTurn());

        // out of turn Ali's taps do nothing
        board.getCell(13).performClick();
        assertFalse(board.getCell(17).isHighlighted());

        // Reza steps in front of Ali's piece: Ali must capture, another piece can't move
        rezas.move(22, 18);
        ServerRule.until(() -> board.getCell(18).getPieceId() == 4);
        assertTrue(ServerRule.texts(page).contains(room.getString(R.string.checkers_must_capture)));
        board.getCell(8).performClick();
        assertFalse(board.getCell(12).isHighlighted());
        board.getCell(13).performClick();
        server.matches.turnSeconds = 1;
        board.getCell(22).performClick();
        ServerRule.until(() -> rezas.getState().getBoard().stateAt(22) == 6 && board.getCell(22).getPieceId() == 6);
        assertEquals(0, board.getCell(18).getPieceId());
        assertEquals(0, rezas.getState().getBoard().stateAt(18));
        MainActivityTest.picture(room.getWindow().getDecorView(), "checkers");

        // Reza's turn time runs out: he loses, Ali sees the result and the room waits again
        String result = result();
        assertTrue(result, result.contains("Reza: " + outcome(GameResult.Looser)));
        assertTrue(result, result.contains("Ali: " + outcome(GameResult.Winner)));
        ServerRule.until(room::isWaitingFragmentShown);
        assertTrue(rezaEvents.stream().anyMatch(e -> e instanceof GameResultEvent));
    }

    @Test
    public void playerWhoLeavesTheRunningGameLosesIt() throws Exception {
        startGame();
        reza.account.send(new LeaveRoomRequest(reza.account.getRoom().getName()));
        String result = result();
        assertTrue(result, result.contains("Reza: " + outcome(GameResult.Leaver)));
        ServerRule.until(room::isWaitingFragmentShown);
    }
}
