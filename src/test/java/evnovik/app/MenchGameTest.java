package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.room.RoomActivity;
import ir.evnovik.ui.android.game.mench.widget.BoardView;

import java.util.ArrayList;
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
import server.MenchOpening;

/**
 * Mench between three clients from the room: the app (Ali, seat 0), Reza's (seat 1) and Sara's
 * (seat 2) clients, which play through the app's own game session code over their connections.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenchGameTest {
    static GameServer server;
    final List<OtherClient> others = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        server.users.add("reza", "secret", true).nickname = "Reza";
        server.users.add("sara", "secret", true).nickname = "Sara";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        // others is filled per test, so each test's room clients are closed here before the app's
        // own connection goes.
        for (OtherClient other : others) other.close();
        ServerRule.disconnect();
    }

    RoomActivity room;
    View page;
    BoardView board;
    TextView status;
    /**
     * This is read when the test instance is made, after startServer. Queuing values on rolls and
     * boards fixes the server's next dice and opening board.
     */
    final MenchOpening dice = (MenchOpening) server.matches.openings.get("mench");

    /** Another player joins Ali's room, sits on the seat and is ready; his game runs on his connection. */
    GameClient join(MainActivity main, String user, int seat) throws Exception {
        OtherClient other = OtherClient.login(user);
        others.add(other);
        // The game client for his connection is made before he joins the room.
        GameClient game = TwoPlayerGame.gameOf(other, main.client, new CopyOnWriteArrayList<>());
        // The request names the group of Ali's room; the next line waits for the roomJoin that
        // follows it.
        other.account.send(new CreateRoomRequest(main.client.getRoom().getGroup().getName(), "", -1, true));
        other.next("roomJoin");
        other.account.send(new SpectatorToPlayerRequest(other.account.getRoom(), seat));
        // Ready is sent only once the app sees him on the seat.
        ServerRule.until(() -> main.client.getRoom().getPlayer(seat) != null);
        Params ready = new Params();
        ready.putBoolean("ready", true);
        other.send("6.9", ready);
        return game;
    }

    MenchController ali, reza, sara;
    View diceView;

    /** Ali makes a mench room and is ready on seat 0, Reza and Sara join on seats 1 and 2, and Ali starts the game. */
    void start() throws Exception {
        MainActivity main = LobbyTest.openLobby("Mench", "mench");
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.fab_new_room).performClick();
        // Peek waits without consuming; getNextStartedActivity then takes the room intent.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        room = ServerRule.open(RoomActivity.class, intent);
        page = room.findViewById(R.id.contentFrame);
        // chair3 is waited for so that all chairs are laid out before chair0 is clicked.
        ServerRule.until(() -> room.isWaitingFragmentShown() && page.findViewById(R.id.chair3) != null);
        page.findViewById(R.id.chair0).performClick();
        // The ready button shows only after Ali has sat down.
        ServerRule.until(() -> ServerRule.texts(page).contains(room.getString(R.string.pregame_ready)));
        LobbyTest.click(page, room.getString(R.string.pregame_ready));
        GameClient rezaGame = join(main, "reza", 1);
        GameClient saraGame = join(main, "sara", 2);
        // The start button shows only once Reza and Sara are ready too.
        ServerRule.until(() -> ServerRule.texts(page).contains(room.getString(R.string.pregame_start)));
        LobbyTest.click(page, room.getString(R.string.pregame_start));
        // The board is waited for because the casts below need it.
        ServerRule.until(() -> room.isGameFragmentShown() && main.client.getGameClient().getBoard() != null);
        ali = (MenchController) main.client.getGameClient().getBoard();
        reza = (MenchController) rezaGame.getBoard();
        sara = (MenchController) saraGame.getBoard();
        ServerRule.until(() -> page.findViewById(R.id.mench_board) != null);
        board = page.findViewById(R.id.mench_board);
        status = page.findViewById(R.id.mench_status);
        diceView = page.findViewById(R.id.mench_dice);
    }

    @Test
    public void threeClientsRollEnterMoveCaptureAndLeave() throws Exception {
        start();

        // three players' tokens wait at their starts, the fourth seat is empty; Ali rolls first
        ServerRule.until(() -> piece(56) == 0 && status.getVisibility() == View.VISIBLE);
        assertEquals(1, piece(60));
        assertEquals(-1, piece(68));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mench_frame_previous).getVisibility());
        assertEquals(room.getString(R.string.mench_roll_dice), status.getText().toString());
        assertFalse(reza.canRoll());

        // a six: Ali's start tokens may enter; a tap elsewhere does nothing, a start token enters
        dice.rolls.add(6);
        diceView.performClick();
        ServerRule.until(() -> ali.isChoosingMove());
        assertEquals(room.getString(R.string.mench_choose_token), status.getText().toString());
        assertTrue(((TokenView) board.getPieceAt(56)).isHighlighted());
        ((View) board.getPieceAt(5)).performClick();
        ((View) board.getPieceAt(56)).performClick();
        // Ali enters on cell 0. Reza's board is waited for too, so both clients have applied the
        // move; the six gives Ali another roll.
        ServerRule.until(() -> piece(0) == 0 && reza.getState().getCell(0).getOwner() == 0 && ali.canRoll());
        assertEquals(-1, piece(56));

        // after the six Ali rolls again and goes five; the turn passes to Reza
        dice.rolls.add(5);
        diceView.performClick();
        ServerRule.until(() -> ali.isChoosingMove());
        ((View) board.getPieceAt(0)).performClick();
        ServerRule.until(() -> piece(5) == 0 && reza.canRoll());
        assertEquals(View.INVISIBLE, status.getVisibility());

        // Reza enters on a six and goes one; Sara misses three times
        dice.rolls.add(6);
        // Reza's client has no views; his controller is driven directly.
        reza.release();
        ServerRule.until(() -> reza.isChoosingMove());
        // His start token on 60 enters on his entry cell, 10.
        reza.move(60);
        ServerRule.until(() -> reza.canRoll() && piece(10) == 1);
        dice.rolls.add(1);
        reza.release();
        ServerRule.until(() -> reza.isChoosingMove());
        // 10 + 1 = 11.
        reza.move(10);
        ServerRule.until(() -> sara.canRoll() && piece(11) == 1);
        for (int i = 0; i < 3; i++) {
            dice.rolls.add(2);
            sara.release();
            // A copy of i, because the lambda needs an effectively final value.
            int tries = i;
            // After the first two misses Sara's status level counts her tries and she rolls again;
            // after the third the turn goes to Ali.
            ServerRule.until(() -> tries == 2 ? ali.canRoll() : sara.getState().getStatus().getLevel() == tries + 1 && sara.canRoll());
        }

        // Ali's six reaches Reza's token: it goes back to Reza's start
        dice.rolls.add(6);
        diceView.performClick();
        ServerRule.until(() -> ali.isChoosingMove());
        ((View) board.getPieceAt(5)).performClick();
        ServerRule.until(() -> piece(11) == 0 && piece(60) == 1 && reza.getState().getCell(60).getOwner() == 1);
        // Reza's own board no longer has Ali's token on 5.
        assertEquals(-1, reza.getState().getCell(5).getOwner());
        MainActivityTest.picture(room.getWindow().getDecorView(), "mench");

        // Sara leaves: her tokens and frame go, Ali and Reza play on
        others.get(1).account.send(new LeaveRoomRequest(others.get(1).account.getRoom().getName()));
        // 64 is Sara's first start cell.
        ServerRule.until(() -> piece(64) == -1 && !reza.getState().getPlayer(2).isEnabled());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mench_frame_opposite).getVisibility());
        assertTrue(ali.canRoll());

        // Reza leaves too: with one player left the game ends, Ali wins
        others.get(0).account.send(new LeaveRoomRequest(others.get(0).account.getRoom().getName()));
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String result = String.join("\n", ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        String[] outcomes = room.getResources().getStringArray(R.array.game_results);
        // The result names come from game_results by GameResult ordinal, so the array must follow
        // the enum's order.
        assertTrue(result, result.contains("Reza: " + outcomes[GameResult.Leaver.ordinal()]));
        assertTrue(result, result.contains("Ali: " + outcomes[GameResult.Winner.ordinal()]));
    }

    @Test
    public void theFirstHomeWinsAndTheOthersPlayOnForThePlacesUntilOneIsLeft() throws Exception {
        // Ali's and Reza's tokens are home but one each on the last cell of their way; Sara's wait at her start
        byte[] cells = new byte[72];
        java.util.Arrays.fill(cells, (byte) -1);
        for (int i = 0; i < 4; i++) {
            cells[40 + i] = 0;
            cells[44 + i] = 1;
            cells[64 + i] = 2;
        }
        // One goal cell of each is emptied, and that token is put one step before it: Ali on 39,
        // Reza on 9, the cell before his entry 10.
        cells[40] = cells[44] = -1;
        cells[39] = 0;
        cells[9] = 1;
        // Queued before start(), so the server opens the game with this board.
        dice.boards.add(cells);
        start();
        ServerRule.until(() -> ali.canRoll());

        // Ali brings his last token home: the game goes on with Reza's turn
        dice.rolls.add(1);
        diceView.performClick();
        ServerRule.until(() -> ali.isChoosingMove());
        ((View) board.getPieceAt(39)).performClick();
        ServerRule.until(() -> piece(40) == 0 && reza.canRoll());

        // Reza brings his home too: Sara is left alone and the game ends, the players in their places
        dice.rolls.add(1);
        reza.release();
        ServerRule.until(() -> reza.isChoosingMove());
        // 9 + 1 = 44, Reza's fourth goal cell.
        reza.move(9);
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String result = String.join("\n", ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        String[] outcomes = room.getResources().getStringArray(R.array.game_results);
        assertTrue(result, result.contains("Ali: " + outcomes[GameResult.Winner.ordinal()]));
        // The lines must stand in order of places: Ali, then Reza, then Sara.
        assertTrue(result, result.indexOf("Ali:") < result.indexOf("Reza: " + outcomes[GameResult.Looser.ordinal()]));
        assertTrue(result, result.indexOf("Reza:") < result.indexOf("Sara: " + outcomes[GameResult.Looser.ordinal()]));
    }

    int piece(int cell) {
        return ((TokenView) board.getPieceAt(cell)).getPiece();
    }
}
