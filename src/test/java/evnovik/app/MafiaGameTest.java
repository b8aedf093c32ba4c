package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ir.evnovik.games.mafia.client.view.MafiaView;
import ir.evnovik.games.mafia.client.view.widget.MafiaPlayerView;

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

import server.GameServer;
import server.MafiaOpening;

/**
 * Mafia at a full table: the app's user Ali (seat 0) and nine other clients (P1 to P9 on seats 1 to 9,
 * the referee's seat empty), each running the app's own mafia screen over his own connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MafiaGameTest {
    static GameServer server;
    static MafiaOpening opening;
    TwoPlayerGame game;
    final List<OtherClient> others = new ArrayList<>();
    final List<GameClient> games = new ArrayList<>();
    /** Each seat's controller and screen, Ali's first. */
    final PacketChannel[] boards = new PacketChannel[10];
    final MafiaView[] views = new MafiaView[10];

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        for (int seat = 1; seat < 10; seat++) server.users.add("p" + seat, "secret", true).nickname = "P" + seat;
        opening = (MafiaOpening) server.matches.openings.get("mafia");
        // a phase that tells something lasts long enough for every screen to be seen in it
        opening.phaseMillis = 1000;
        opening.talkMillis = 150;
        opening.pickMillis = 20000;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        for (OtherClient other : others) other.close();
        ServerRule.disconnect();
    }

    /** A player's client takes the seat and is ready; his game runs on the main thread, as the app's does. */
    void join(int seat) throws Exception {
        OtherClient other = OtherClient.login("p" + seat);
        Handler main = new Handler(Looper.getMainLooper());
        // Only post is used: work runs on the main looper. Results, errors and events are dropped.
        ResultDispatcher onMain = new ResultDispatcher() {
            public void post(Runnable work) { main.post(work); }
            public void deliverError(Object o) { }
            public void deliverResult(Object o) { }
            public void dispatch(Object event) { }
        };
        Config router = new Config(onMain);
        // Game packets arrive as extensionResponse, so the router must listen before the game
        // starts.
        other.account.addEventListener("extensionResponse", router);
        games.add(new GameClient(other.account, router, onMain, new GameSessionApi(other.account, game.main.client)));
        other.account.send(new CreateRoomRequest(game.main.client.getRoom().getGroup().getName(), "", -1, true));
        // The seat request needs the joined room, so wait for roomJoin first.
        other.next("roomJoin");
        other.account.send(new SpectatorToPlayerRequest(other.account.getRoom(), seat));
        // The seat is confirmed from Ali's side before the player says he is ready.
        ServerRule.until(() -> game.main.client.getRoom().getPlayer(seat) != null);
        Params ready = new Params();
        ready.putBoolean("ready", true);
        other.send("6.9", ready);
        others.add(other);
    }

    /** The app's mafia screen over a player's controller, as the game page builds it. */
    MafiaView screen(PacketChannel board) {
        // The controller, view and scheduled tasks share one registry, so onAttach can find each
        // of them. Seat clicks are handled by the view's vote controller, not by this listener.
        MafiaView view = new MafiaView(game.room, null);
        ServiceRegistry parts = new BasicFragmentManager();
        parts.register(board);
        parts.register(view);
        parts.register(new ScheduledTasks());
        view.setDefaultPlayerClickListener(seat -> { });
        new MafiaScreenController(parts).onAttach();
        return view;
    }

    void until(int phase) throws InterruptedException {
        // Every seat's controller must reach the phase, not just Ali's.
        ServerRule.until(() -> Arrays.stream(boards).allMatch(board -> board.getState().getPhase().getCode() == phase));
    }

    MafiaPlayerView seat(int viewer, int seat) {
        return (MafiaPlayerView) views[viewer].getPlayer(seat);
    }

    String status(int viewer) {
        return String.join("\n", ServerRule.texts(views[viewer].actionPanel.contentContainer));
    }

    @Test
    public void aFullTableGoesFromTheRolesThroughANightAndADayVoteToTheResult() throws Exception {
        int[] roles = {Phase.MAFIA, Phase.DOCTOR, Phase.DETECTIVE, Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN,
                Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN};
        // The queued deal gives seat i roles[i], so Ali is the mafia, seat 1 the doctor and seat 2
        // the detective.
        opening.deals.add(roles);
        game = TwoPlayerGame.open("Mafia", "mafia");
        // A duration scale of 0 ends animations at once, so visibility checks do not wait on them.
        ValueAnimator.setDurationScale(0f);
        for (int seat = 1; seat < 10; seat++) join(seat);
        // the referee's seat may stay empty: the host starts the game
        ServerRule.until(() -> ServerRule.texts(game.page).contains(game.room.getString(R.string.pregame_start)));
        LobbyTest.click(game.page, game.room.getString(R.string.pregame_start));
        ServerRule.until(() -> game.room.isGameFragmentShown() && game.board() != null);
        boards[0] = (PacketChannel) game.board();
        views[0] = game.page.findViewById(R.id.mafia_view);
        for (int seat = 1; seat < 10; seat++) {
            GameClient client = games.get(seat - 1);
            // A phase code above 0 means this client has had its first phase from the server.
            ServerRule.until(() -> client.getBoard() != null && ((PacketChannel) client.getBoard()).getState().getPhase().getCode() > 0);
            boards[seat] = (PacketChannel) client.getBoard();
            views[seat] = screen(boards[seat]);
        }

        // each player sees his own role on his card, and only the mafia theirs on his seat
        until(210);
        for (int seat = 0; seat < 10; seat++)
            assertEquals(views[0].getResources().getString(RoleResolver.TITLES[roles[seat]]), views[seat].actionPanel.roleImageView.roleName.getText().toString());
        // his role's guide came up over the table; OK puts it away
        assertEquals(View.VISIBLE, views[0].roleDescription.getVisibility());
        assertEquals("Role: Mafia", views[0].roleDescription.titleText.getText().toString());
        views[0].roleDescription.closeButton.performClick();
        assertEquals(View.GONE, views[0].roleDescription.getVisibility());
        assertEquals(View.GONE, ((View) views[0].getReferee()).getVisibility());
        assertEquals(View.GONE, seat(3, 0).statusText.getVisibility());

        // night: the mafia pick, a citizen has nobody to pick; then the doctor saves another, and may save himself
        assertEquals("The mafia pick their target", views[3].actionPanel.titleText.getText().toString());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), views[0].voteController.candidates);
        assertTrue(views[3].voteController.candidates.isEmpty());
        // Seat 3's click does nothing, while Ali's pick of seat 4 stands. The doctor's save of
        // seat 6 below leaves seat 4 to go out at daybreak.
        seat(3, 5).performClick();
        seat(0, 4).performClick();
        until(220);
        assertTrue(views[1].voteController.candidates.contains(1));
        seat(1, 6).performClick();
        // the detective asks about Ali and hears he is mafia
        until(300);
        seat(2, 0).performClick();
        until(310);
        // Seats are shown counted from 1, so seat 0 is "Player 1".
        assertEquals("Player 1 is mafia", status(2));
        assertEquals("", status(3));

        // day: the mafia's target is out on every screen
        ServerRule.until(() -> boards[0].getState().getPhase().getCode() >= 410);
        ServerRule.until(() -> java.util.stream.IntStream.range(0, 10).allMatch(viewer -> seat(viewer, 4).isEliminated()));
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "mafia");

        // the vote: every player in the game votes, the counts show on the seats
        until(510);
        assertTrue(views[4].voteController.candidates.isEmpty());
        // The eight players still in besides Ali all vote for him. Seat 4 is out and gets no vote.
        for (int voter : new int[]{1, 2, 3, 5, 6, 7, 8, 9}) views[voter].voteController.pick(0);
        ServerRule.until(() -> "8".contentEquals(seat(0, 0).voteCount.countText.getText()) && "8".contentEquals(seat(5, 0).voteCount.countText.getText()));
        assertEquals(View.VISIBLE, seat(0, 0).voteCount.getVisibility());
        assertEquals(View.GONE, seat(0, 3).voteCount.getVisibility());
        seat(0, 3).performClick();
        until(610);
        // Ali is the only defendant and nobody votes for himself, so he has no candidate.
        assertTrue(views[0].voteController.candidates.isEmpty());
        for (int voter : new int[]{1, 2, 3, 5, 6, 7, 8, 9}) views[voter].voteController.pick(0);

        // the final vote puts the mafia out: the citizens win
        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Looser)));
        assertTrue(result, result.contains("P1: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("P9: " + game.outcome(GameResult.Winner)));
        // At the result, roles show on the seats; seat 1 is the doctor.
        assertEquals("Doctor", seat(3, 1).statusText.getText().toString());
    }
}
