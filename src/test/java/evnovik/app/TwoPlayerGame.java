package evnovik.app;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.room.RoomActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

/**
 * A two-seat game started from the room: the app's user Ali makes the room from the game's lobby, sits on
 * seat 0 and is ready; Reza's client joins, sits on seat 1 and is ready, and plays through the app's own
 * game session code over his connection, on his client's thread.
 */
public class TwoPlayerGame {
    public MainActivity main;
    public RoomActivity room;
    public View page;
    public OtherClient reza;
    public GameClient rezaGame;
    /**
     * Reza's events are added on his client's thread while the test thread reads them, hence a
     * copy-on-write list.
     */
    public final List<Object> rezaEvents = new CopyOnWriteArrayList<>();

    /** Reza's game: the game session (GameClient) over his client, on his client's thread. */
    static GameClient gameOf(OtherClient other, AppServices catalog, List<Object> events) {
        // Work runs at once on the calling thread, which is Reza's client thread. Errors and
        // results are dropped and only events are kept.
        ResultDispatcher direct = new ResultDispatcher() {
            public void post(Runnable work) { work.run(); }
            public void deliverError(Object o) { }
            public void deliverResult(Object o) { }
            public void dispatch(Object event) { events.add(event); }
        };
        Config router = new Config(direct);
        // Extension responses reach the game session only through this listener.
        other.account.addEventListener("extensionResponse", router);
        return new GameClient(other.account, router, direct, new GameSessionApi(other.account, catalog));
    }

    /** Both sit and get ready in a room of the game (its home-list title and label): the game starts. */
    public static TwoPlayerGame start(String title, String game) throws Exception {
        TwoPlayerGame two = open(title, game);
        two.join();
        return two;
    }

    /** Ali makes a room of the game from its lobby, sits on seat 0 and is ready. */
    public static TwoPlayerGame open(String title, String game) throws Exception {
        TwoPlayerGame two = new TwoPlayerGame();
        MainActivity main = two.main = LobbyTest.openLobby(title, game);
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.fab_new_room).performClick();
        // Making a room opens the room screen as a new activity.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RoomActivity room = two.room = ServerRule.open(RoomActivity.class, intent);
        View page = two.page = room.findViewById(R.id.contentFrame);
        // The seat can be clicked only once the waiting page shows its chair.
        ServerRule.until(() -> room.isWaitingFragmentShown() && page.findViewById(R.id.chair0) != null);
        page.findViewById(R.id.chair0).performClick();
        // The ready button appears only after Ali is seated.
        ServerRule.until(() -> ServerRule.texts(page).contains(room.getString(R.string.pregame_ready)));
        LobbyTest.click(page, room.getString(R.string.pregame_ready));
        return two;
    }

    /** The stand-in server with the users Ali and Reza. */
    public static GameServer server() throws Exception {
        GameServer server = MainActivityTest.serverWithAli();
        server.users.add("reza", "secret", true).nickname = "Reza";
        return server;
    }

    /** Reza joins the room, sits on seat 1 and is ready: the game starts. */
    public void join() throws Exception {
        sit();
        // The game has started once the game page shows and Ali's session has a board.
        ServerRule.until(() -> room.isGameFragmentShown() && main.client.getGameClient().getBoard() != null);
    }

    /** Reza joins the room, sits on seat 1 and is ready. */
    public void sit() throws Exception {
        // Animations off, as the device setting does: under Robolectric a turn timer's ring animation runs to
        // its end at once and moves the looper's clock by the whole turn, which a game's own clocks count on.
        ValueAnimator.setDurationScale(0f);
        OtherClient reza = this.reza = OtherClient.login("reza");
        rezaGame = gameOf(reza, main.client, rezaEvents);
        // This joins the room of Ali's group; the wait below is for the join.
        reza.account.send(new CreateRoomRequest(main.client.getRoom().getGroup().getName(), "", -1, true));
        reza.next("roomJoin");
        // This takes seat 1, leaving seat 0 to Ali.
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 1));
        // Readiness is sent only once Ali's room shows Reza on seat 1.
        ServerRule.until(() -> main.client.getRoom().getPlayer(1) != null);
        Params ready = new Params();
        ready.putBoolean("ready", true);
        reza.send("6.9", ready);
    }

    /** The app's controller of the game. */
    public Object board() {
        return main.client.getGameClient().getBoard();
    }

    /** The result dialog's text. */
    public String result() throws InterruptedException {
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return String.join("\n", ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    public String outcome(GameResult result) {
        // The strings are indexed by the enum's ordinal, so the array must follow the enum's
        // order.
        return room.getResources().getStringArray(R.array.game_results)[result.ordinal()];
    }

    public void close() {
        // Reza is null if the test failed before he logged in.
        if (reza != null) reza.close();
    }
}
