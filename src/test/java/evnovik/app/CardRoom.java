package evnovik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.room.RoomActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/** A card game started from the room: Ali from the app on seat 0, the other users' clients (their game sessions) on the next seats. */
class CardRoom {
    MainActivity main;
    RoomActivity room;
    View page;
    final List<OtherClient> others = new ArrayList<>();
    final List<GameClient> games = new ArrayList<>();
    final List<List<Object>> events = new ArrayList<>();
    /** A test's step in Ali's room before the others join (its settings), once. */
    static Step beforeOthers;

    interface Step {
        void run(CardRoom table) throws Exception;
    }

    /** The stand-in server with Ali and the three other players. */
    static server.GameServer server() throws Exception {
        server.GameServer server = MainActivityTest.serverWithAli();
        // These three users take seats 1 to 3, each with his login as nickname.
        for (String name : new String[]{"reza", "sara", "omid"}) server.users.add(name, "secret", true).nickname = name;
        return server;
    }

    /** Ali opens the game's lobby from the home list, makes a room, sits and is ready; each other user joins, sits and is ready. */
    static CardRoom start(String title, String label, String... users) throws Exception {
        return startVariant(title, null, label, users);
    }

    /** The same, the game chosen from its row's variants (the variant's text) where it has them. */
    static CardRoom startVariant(String title, String variant, String label, String... users) throws Exception {
        CardRoom table = new CardRoom();
        // Without a variant, the lobby opens straight from the home list's row.
        if (variant == null) {
            table.main = LobbyTest.openLobby(title, label);
        } else {
            MainActivity main = table.main = MainActivityTest.login();
            // the row's overlay opens its variants
            ArrayList<View> found = new ArrayList<>();
            main.findViewById(R.id.contentFrame).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            View row = found.get(0);
            while (row.findViewById(R.id.overlay) == null) row = (View) row.getParent();
            row.findViewById(R.id.overlay).performClick();
            ServerRule.until(() -> ServerRule.texts(main.findViewById(R.id.contentFrame)).contains(variant));
            LobbyTest.click(main.findViewById(R.id.contentFrame), variant);
            // The variant counts as chosen once the lobby is on the game id given as label.
            ServerRule.until(() -> label.equals(main.client.getLobby().getCurrentGameId()));
        }
        Application app = RuntimeEnvironment.getApplication();
        table.main.findViewById(R.id.fab_new_room).performClick();
        // The room opens as a new activity: wait for its intent, then start it from that intent.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RoomActivity room = table.room = ServerRule.open(RoomActivity.class, intent);
        View page = table.page = room.findViewById(R.id.contentFrame);
        // Chair 0 can only be clicked once the waiting page shows the chairs.
        ServerRule.until(() -> room.isWaitingFragmentShown() && page.findViewById(R.id.chair0) != null);
        page.findViewById(R.id.chair0).performClick();
        ServerRule.until(() -> ServerRule.texts(page).contains(room.getString(R.string.pregame_ready)));
        LobbyTest.click(page, room.getString(R.string.pregame_ready));
        // Taken and cleared before it runs, so it acts on this start only and the next test starts
        // without it.
        Step step = beforeOthers;
        beforeOthers = null;
        if (step != null) step.run(table);

        // Seats count from 1, and the user for a seat is users[seat - 1].
        for (int seat = 1; seat <= users.length; seat++) {
            OtherClient other = OtherClient.login(users[seat - 1]);
            // Copy-on-write, so the waits below can stream it while the session adds events.
            List<Object> events = new CopyOnWriteArrayList<>();
            table.others.add(other);
            table.events.add(events);
            table.games.add(TwoPlayerGame.gameOf(other, table.main.client, events));
            // This asks for Ali's room by its group's name; the server answers with roomJoin.
            other.account.send(new CreateRoomRequest(table.main.client.getRoom().getGroup().getName(), "", -1, true));
            other.next("roomJoin");
            other.account.send(new SpectatorToPlayerRequest(other.account.getRoom(), seat));
            // The lambda needs an effectively final copy of the loop variable.
            int taken = seat;
            // Ali's room must have him on the seat before he sends ready.
            ServerRule.until(() -> table.main.client.getRoom().getPlayer(taken) != null);
            Params ready = new Params();
            ready.putBoolean("ready", true);
            other.send("6.9", ready);
        }
        // The game starts only when every seat is ready: wait for Ali's board and for each other
        // client's state load.
        ServerRule.until(() -> room.isGameFragmentShown() && table.main.client.getGameClient().getBoard() != null);
        for (List<Object> events : table.events)
            ServerRule.until(() -> events.stream().anyMatch(e -> e instanceof StateLoadEvent));
        return table;
    }

    /** Ali's controller. */
    Object board() {
        return main.client.getGameClient().getBoard();
    }

    /** The controller of the seat (0 Ali's). */
    Object board(int seat) {
        // Seat 0 is Ali; the other seats sit at seat - 1 in games.
        return seat == 0 ? board() : games.get(seat - 1).getBoard();
    }

    void close() {
        for (OtherClient other : others) other.close();
    }
}
