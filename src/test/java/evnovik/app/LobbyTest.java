/*
 * Checks the lobby against a server seeded once with Ali, a second user reza shown as Reza, and
 * checkers rankings. Each test logs Ali in and opens a game's lobby through openLobby, while reza,
 * as an OtherClient sending raw commands, makes rooms whose changes the lobby must show live. The
 * tests also open the ranking, create a room from the lobby, and show that after reza kicks Ali a
 * second join is refused with a dialog. After closes reza and disconnects between tests.
 */
package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.ranking.RankingActivity;
import ir.evnovik.client.android.room.RoomActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

/** A game's lobby: its rooms come and go live, a room is made and entered, the ranking opens; a refused join. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LobbyTest {
    static GameServer server;
    OtherClient reza;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        server.users.add("reza", "secret", true).nickname = "Reza";
        // Reza's 40 and Ali's 25 share the same second argument and are the values the ranking
        // test expects, with Reza listed first; Ali's 60 goes under another value.
        server.rankings.add("checkers", 0, "reza", 40);
        server.rankings.add("checkers", 0, "ali", 25);
        server.rankings.add("checkers", 1, "ali", 60);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (reza != null) reza.close();
        ServerRule.disconnect();
    }

    /** Logs in, taps the checkers row of the home list and waits for the lobby's room group. */
    static MainActivity openLobby() throws Exception {
        return openLobby("Checkers", "checkers");
    }

    /** Logs in, taps the game's row of the home list and waits for its lobby's room group. */
    static MainActivity openLobby(String title, String game) throws Exception {
        MainActivity main = MainActivityTest.login();
        click(main.findViewById(R.id.contentFrame), title);
        // The lobby is ready only once the client reports this game as current.
        ServerRule.until(() -> game.equals(main.client.getLobby().getCurrentGameId()));
        return main;
    }

    /** Taps the row or button that shows the text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " not shown in " + ServerRule.texts(root), !found.isEmpty());
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Another user makes a checkers room. */
    void rezaMakesARoom() throws Exception {
        reza = OtherClient.login("reza");
        RoomSettings settings = new RoomSettings();
        settings.setGame(new CheckersConfig());
        // The settings go out under command "5", and the wait for roomJoin ensures the room exists
        // before the test looks for it.
        reza.send("5", InviteFormatter.format(settings));
        reza.next("roomJoin");
    }

    @Test
    public void lobbyShowsRoomsLiveMakesAndEntersARoomAndOpensTheRanking() throws Exception {
        MainActivity main = openLobby();
        View lobby = main.findViewById(R.id.contentFrame);
        rezaMakesARoom();
        String name = reza.account.getRoom().getName();
        ServerRule.until(() -> ServerRule.texts(lobby).contains(name));
        // A new room lists no seated players; after reza moves from spectator to seat 0 it must
        // show 1/2.
        assertTrue(ServerRule.texts(lobby).contains("0/2"));
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 0));
        ServerRule.until(() -> ServerRule.texts(lobby).contains("1/2"));
        MainActivityTest.picture(main.getWindow().getDecorView(), "lobby");

        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.fab_ranking).performClick();
        Intent ranking = shadowOf(app).getNextStartedActivity();
        // The ranking activity is started from the intent the fab recorded, not by the framework.
        RankingActivity rankingActivity = Robolectric.buildActivity(RankingActivity.class, ranking).setup().get();
        View rows = rankingActivity.getWindow().getDecorView();
        ServerRule.until(() -> ServerRule.texts(rows).containsAll(java.util.List.of("Reza", "40", "Ali", "25")));
        // The higher score must come first.
        assertTrue(ServerRule.texts(rows).indexOf("Reza") < ServerRule.texts(rows).indexOf("Ali"));
        MainActivityTest.picture(rows, "ranking");

        main.findViewById(R.id.fab_new_room).performClick();
        // The new room is created with the lobby's game and Ali as its host.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("checkers", main.client.getRoom().getRoomSettings().getGame().getLabel());
        assertTrue(main.client.getRoom().getSelf().isHost());
    }

    @Test
    public void aHokmRoomShowsEachParameterUnderItsOwnTitle() throws Exception {
        MainActivity main = openLobby("Hokm", "hokm");
        reza = OtherClient.login("reza");
        RoomSettings settings = new RoomSettings();
        settings.setGame(new DefaultCommandSpec());
        // The params 2 and 1 must appear together as the one line of text awaited below.
        settings.getParams().addAll(java.util.List.of(2, 1));
        reza.send("5", InviteFormatter.format(settings));
        reza.next("roomJoin");
        View lobby = main.findViewById(R.id.contentFrame);
        ServerRule.until(() -> ServerRule.texts(lobby).contains("First to 7 sets, all modes"));
    }

    @Test
    public void joinOfARoomWhoseHostKickedTheUserIsRefused() throws Exception {
        MainActivity main = openLobby();
        rezaMakesARoom();
        View lobby = main.findViewById(R.id.contentFrame);
        String name = reza.account.getRoom().getName();
        ServerRule.until(() -> ServerRule.texts(lobby).contains(name));
        Application app = RuntimeEnvironment.getApplication();
        click(lobby, name);
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The kick needs the server id of Ali's entry, so it waits until reza's room lists Ali,
        // then sends that id as pid under command "6.7".
        ServerRule.until(() -> reza.account.getRoom().findEntry("ali") != null);
        Params kick = new Params();
        kick.putInt("pid", reza.account.getRoom().findEntry("ali").getId());
        reza.send("6.7", kick);
        // The second tap is made only after Ali's client has left the room, so the refusal dialog
        // comes from the rejoin.
        ServerRule.until(() -> !main.client.getRoom().isJoined());
        click(lobby, name);
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.kicked_from_room)));
    }
}
