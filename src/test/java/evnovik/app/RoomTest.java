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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** The room: two users sit, get ready, chat both ways and the game starts; the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomTest {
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
        // The server lives for the whole class, so a block made in one test would otherwise still
        // hold in the next.
        server.buddies.blocked.clear();
    }

    /** Ali makes a checkers room from the lobby and enters it; Reza joins it. */
    RoomActivity enterRoom() throws Exception {
        MainActivity main = LobbyTest.openLobby();
        main.findViewById(R.id.fab_new_room).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The new room opens through a started intent, which Robolectric only records; the
        // activity is opened by hand from it.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RoomActivity room = ServerRule.open(RoomActivity.class, intent);
        reza = OtherClient.login("reza");
        // Reza's request names the group of Ali's room. The waits after it make sure both his
        // client and Ali's see him in the room before the test goes on.
        reza.account.send(new CreateRoomRequest(main.client.getRoom().getGroup().getName(), "", null, true));
        reza.next("roomJoin");
        ServerRule.until(() -> main.client.getRoom().getMember("reza") != null);
        return room;
    }

    @Test
    public void twoUsersSitGetReadyChatAndTheGameStarts() throws Exception {
        RoomActivity activity = enterRoom();
        GameSessionApi room = activity.services.getRoom();
        View screen = activity.getWindow().getDecorView();
        // Ali takes the first empty chair by its label.
        LobbyTest.click(activity.findViewById(R.id.chairs), activity.getString(R.string.chair_is_empty));
        // Reza takes seat 1.
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 1));
        ServerRule.until(() -> ServerRule.texts(screen).containsAll(java.util.List.of("Ali", "Reza")));
        assertTrue(room.getSelf().isPlaying());

        activity.waitingFragment.getView().findViewById(R.id.chat).performClick();
        activity.gameUi.messageInput.setText("salam");
        activity.gameUi.sendButton.performClick();
        assertEquals("salam", reza.next("publicMessage").getParams().get("message"));
        reza.account.send(new PublicMessageRequest("salam Ali", null, reza.account.getRoom()));
        // Ali's own message and Reza's answer.
        ServerRule.until(() -> room.getMessages().size() == 2);
        assertEquals("Reza", room.getMessages().get(1).getSender().getName());
        // The chat is closed first so the menu click reaches the activity.
        activity.gameUi.dismiss();

        shadowOf(activity).clickMenuItem(R.id.settings);
        ServerRule.until(() -> activity.getSupportFragmentManager().findFragmentByTag("settings") != null);
        RoomSettingsFragment settings = (RoomSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
        // One level-up; after OK the room's "level" variable reads 1.
        settings.onLevelUpClick(null);
        settings.onOkClick(null);
        assertTrue(((java.util.List<?>) reza.next("roomVariablesUpdate").getParams().get("changedVars")).contains("level"));
        assertEquals(1, (int) reza.account.getRoom().findItem("level").getIntValue());

        ((WaitingFragment) activity.waitingFragment).readyButton.performClick();
        ServerRule.until(() -> room.getSelf().isReady());
        MainActivityTest.picture(screen, "room");
        Params ready = new Params();
        ready.putBoolean("ready", true);
        // Reza gets ready through a raw extension call with a ready flag, since his client has no
        // screen.
        reza.send("6.9", ready);
        // The ready flag is cleared once the game starts.
        ServerRule.until(() -> room.isInGame() && !room.getSelf().isReady());
        ServerRule.until(() -> !activity.isWaitingFragmentShown()
                && ((CheckersController) activity.services.getGameClient().getBoard()).isLoaded());
    }

    @Test
    public void aUserOfTooLowALevelMayNotSitAndAKickedUserLeavesTheRoom() throws Exception {
        MainActivity main = LobbyTest.openLobby();
        reza = OtherClient.login("reza");
        RoomSettings settings = new RoomSettings();
        settings.setGame(new CheckersConfig());
        settings.setLevel(5);
        // The room requires level 5, and the chair click below must be refused for Ali.
        reza.send("5", InviteFormatter.format(settings));
        reza.next("roomJoin");
        String name = reza.account.getRoom().getName();
        View lobby = main.findViewById(R.id.contentFrame);
        // The lobby lists the room by name before it can be clicked.
        ServerRule.until(() -> ServerRule.texts(lobby).contains(name));
        LobbyTest.click(lobby, name);
        Application app = RuntimeEnvironment.getApplication();
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        RoomActivity activity = ServerRule.open(RoomActivity.class, shadowOf(app).getNextStartedActivity());

        LobbyTest.click(activity.findViewById(R.id.chairs), activity.getString(R.string.chair_is_empty));
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.pregame_level_is_not_enough)));
        assertFalse(activity.services.getRoom().getSelf().isPlaying());

        Params kick = new Params();
        // Ali is kicked by his entry id as seen in Reza's room.
        kick.putInt("pid", reza.account.getRoom().findEntry("ali").getId());
        reza.send("6.7", kick);
        ServerRule.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.room_you_are_kicked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceOnInTheSettingsTurnsChatAndLockOnAndTheMicShows() throws Exception {
        RoomActivity activity = enterRoom();
        LobbyTest.click(activity.findViewById(R.id.chairs), activity.getString(R.string.chair_is_empty));
        shadowOf(activity).clickMenuItem(R.id.settings);
        ServerRule.until(() -> activity.getSupportFragmentManager().findFragmentByTag("settings") != null);
        RoomSettingsFragment settings = (RoomSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
        // Both switches are off first, so the voice click visibly turns them on.
        settings.lockSwitch.setChecked(false);
        settings.chatSwitch.setChecked(false);
        settings.voiceSwitch.performClick();
        assertTrue(settings.chatSwitch.isChecked() && settings.lockSwitch.isChecked());
        // Turning lock off turns voice off as well.
        settings.lockSwitch.performClick();
        assertFalse(settings.voiceSwitch.isChecked());
        settings.voiceSwitch.performClick();
        settings.onOkClick(null);
        // The change reaches Reza only after OK, as room variables.
        ServerRule.until(() -> Boolean.TRUE.equals(reza.account.getRoom().findItem("voice").getBoolValue()));
        assertTrue(reza.account.getRoom().findItem("chat").getBoolValue() && reza.account.getRoom().findItem("lock").getBoolValue());
        activity.waitingFragment.getView().findViewById(R.id.chat).performClick();
        ServerRule.until(() -> activity.gameUi.inputStateController.micIcon.getVisibility() == View.VISIBLE);
    }

    /** The menu Ali opens on Reza's chair. */
    View rezasMenu(RoomActivity activity) {
        LobbyTest.click(activity.findViewById(R.id.chairs), "Reza");
        // The click posts the menu; idling the looper lets the dialog exist before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aPlayerBlockedFromHisMenuIsBlockedOnTheServerAndReported() throws Exception {
        RoomActivity activity = enterRoom();
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 1));
        ServerRule.until(() -> ServerRule.texts(activity.findViewById(R.id.chairs)).contains("Reza"));
        LobbyTest.click(rezasMenu(activity), activity.getString(R.string.block));
        LobbyTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.dialog_yes));
        ServerRule.until(() -> activity.services.getSettings().hasKey("reza"));
        assertTrue(server.buddies.hasBlocked("ali", "reza"));
        // his buddy request to Ali is refused
        java.util.List<EventContext> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A concurrent list, since the listener adds answers while the test polls.
        reza.account.addEventListener("extensionResponse", answers::add);
        Params ask = new Params();
        ask.putString("buddy", "Ali");
        reza.send("29.31", ask);
        ServerRule.until(() -> !answers.isEmpty());
        assertEquals(6, (int) ((ResponseMap) answers.get(0).getParams().get("params")).getInt("err"));

        View menu = rezasMenu(activity);
        // The block entry is gone for a user already blocked.
        assertFalse(ServerRule.texts(menu).contains(activity.getString(R.string.block)));
        LobbyTest.click(menu, activity.getString(R.string.report));
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking the first report item gives the 1 in the server's record.
        LobbyTest.click(report, activity.getResources().getStringArray(R.array.report_items)[0]);
        LobbyTest.click(report, activity.getString(R.string.send_report));
        ServerRule.until(() -> !server.reports.received.isEmpty());
        assertEquals("[ali: reza 1]", server.reports.received.toString());
    }
}
