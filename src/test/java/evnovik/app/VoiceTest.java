package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.room.RoomActivity;
import ir.evnovik.client.android.room.pregame.widget.PregameChairView;
import ir.evnovik.client.android.room.voice.VoiceService;
import ir.evnovik.ui.android.game.widget.player.PlayerView;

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

import se.lublin.humla.HumlaService;
import se.lublin.humla.IHumlaService;
import se.lublin.humla.model.Server;
import se.lublin.humla.model.TalkState;
import server.GameServer;
import server.UserVariables;

/** Room voice: push-to-talk, another user's talk state on his seat and player view, muting him; the mic's VIP and ban refusals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceTest {
    static GameServer server;
    OtherClient reza;
    VoiceService aliVoice;
    HumlaService rezaVoice;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        // Ali gets a day of VIP (86,400,000 ms). Without it the mic is refused, as the second test
        // shows by taking it away.
        server.users.find("ali").vipTime = System.currentTimeMillis() + 86_400_000d;
        server.users.add("reza", "secret", true).nickname = "Reza";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        // Voice sessions are closed before Reza's game client, so no session outlives the test.
        if (rezaVoice != null) rezaVoice.disconnect();
        if (aliVoice != null) aliVoice.disconnect();
        if (reza != null) reza.close();
        ServerRule.disconnect();
    }

    /**
     * Ali makes a checkers room with voice on and sits; Reza joins, sits and dials the room's voice
     * channel. The test plays the host's part for the app's voice service as the start command does.
     */
    RoomActivity enterVoiceRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the services start, so the voice service is allowed to record.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The services are made here and not by the app, so the test can reach Ali's voice
        // service.
        Map<String, Service> services = AppLauncher.startServices(app);
        aliVoice = (VoiceService) services.get(VoiceService.class.getName());

        MainActivity main = LobbyTest.openLobby();
        main.findViewById(R.id.fab_new_room_settings).performClick();
        ServerRule.until(() -> main.getSupportFragmentManager().findFragmentByTag("new_room") != null);
        RoomSettingsFragment settings = (RoomSettingsFragment) main.getSupportFragmentManager().findFragmentByTag("new_room");
        // A room with voice on carries the vhost, vport and vpass items Reza dials below.
        settings.voiceSwitch.setChecked(true);
        settings.onOkClick(null);
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        RoomActivity activity = ServerRule.open(RoomActivity.class, shadowOf(app).getNextStartedActivity());
        // Runs the start commands the room issued, as the system would.
        AppLauncher.runStartedServices(app, services);
        ServerRule.until(() -> activity.gameSession.client != null && activity.gameSession.client.isConnected());
        // Ali takes the first empty chair.
        LobbyTest.click(activity.findViewById(R.id.chairs), activity.getString(R.string.chair_is_empty));

        reza = OtherClient.login("reza");
        GroupManager room = main.client.getRoom().getGroup();
        // Reza joins Ali's room by its name.
        reza.account.send(new CreateRoomRequest(room.getName(), "", null, true));
        reza.next("roomJoin");
        // Reza moves from spectator to seat 1, which the voice icons below rely on.
        reza.account.send(new SpectatorToPlayerRequest(reza.account.getRoom(), 1));
        rezaVoice = Robolectric.buildService(HumlaService.class).create().get();
        Server voiceServer = new Server(1, "", room.findItem("vhost").getStringValue(), room.findItem("vport").getIntValue(),
                "reza", room.findItem("vpass").getStringValue());
        rezaVoice.onStartCommand(new Intent("se.lublin.humla.CONNECT").putExtra("server", voiceServer), 0, 1);
        // Both are needed: the seat icon follows Reza's voice only once he is seated and
        // connected.
        ServerRule.until(() -> rezaVoice.isConnected() && activity.services.getRoom().getPlayer(1) != null);
        activity.waitingFragment.getView().findViewById(R.id.chat).performClick();
        return activity;
    }

    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static TalkState talkStateOf(IHumlaService voice, String user) {
        // Gives null when the user is not in the channel, so polling waits through his join.
        for (Object u : voice.getSession().getSessionChannel().getUsers()) if (((VoiceUser) u).getName().equals(user)) return ((VoiceUser) u).getTalkState();
        return null;
    }

    @Test
    public void pushToTalkAnotherUsersTalkOnHisSeatAndPlayerViewAndMutingHim() throws Exception {
        RoomActivity activity = enterVoiceRoom();
        MicController mic = activity.gameUi.inputStateController;
        assertEquals(View.VISIBLE, mic.micIcon.getVisibility());

        // Holding the mic talks; releasing it goes back to passive.
        press(mic.micIcon, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, mic.micCircle.getVisibility());
        ServerRule.until(() -> talkStateOf(rezaVoice, "ali") == TalkState.TALKING);
        press(mic.micIcon, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, mic.micCircle.getVisibility());
        ServerRule.until(() -> talkStateOf(rezaVoice, "ali") == TalkState.PASSIVE);

        PregameChairView rezaSeat = activity.findViewById(R.id.chair1);
        ImageView rezaVoiceIcon = rezaSeat.findViewById(R.id.voice);
        // Reza is silent, so his seat shows no voice icon yet.
        assertEquals(View.INVISIBLE, rezaVoiceIcon.getVisibility());
        rezaVoice.getSession().setTalkingState(true);
        ServerRule.until(() -> rezaVoiceIcon.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.microphone_24dp, shadowOf(rezaVoiceIcon.getDrawable()).getCreatedFromResId());
        MainActivityTest.picture(activity.getWindow().getDecorView(), "room_voice");
        rezaVoice.getSession().setTalkingState(false);
        ServerRule.until(() -> rezaVoiceIcon.getVisibility() == View.INVISIBLE);

        activity.gameUi.dismiss();
        LobbyTest.click(activity.findViewById(R.id.chairs), "Reza");
        // The chair's menu dialog shows only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        LobbyTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.mute_unmute));
        ServerRule.until(() -> rezaSeat.getVoiceStatus() == VoiceState.Mute);
        // The mute reaches the server as the room item muted, holding Reza's name.
        assertEquals("reza", reza.account.getRoom().findItem("muted").getStringValue());
        rezaVoice.getSession().setTalkingState(true);
        ServerRule.until(() -> talkStateOf(activity.gameSession.client, "reza") == TalkState.TALKING);
        // Ali's voice client still sees Reza talking, but his seat keeps showing him muted.
        assertEquals(VoiceState.Mute, rezaSeat.getVoiceStatus());
        assertEquals(R.drawable.microphone_off_24dp, shadowOf(rezaVoiceIcon.getDrawable()).getCreatedFromResId());

        // in the game Reza's player view shows him muted; unmuted from his player menu, it shows him talk
        rezaVoice.getSession().setTalkingState(false);
        ((WaitingFragment) activity.waitingFragment).readyButton.performClick();
        Params ready = new Params();
        ready.putBoolean("ready", true);
        // Reza's side of getting ready. With Ali's click both seats are ready and the game starts.
        reza.send("6.9", ready);
        ServerRule.until(() -> activity.isGameFragmentShown() && activity.gameFragment.playerViews != null);
        PlayerView rezaPlayer = (PlayerView) activity.gameFragment.playerViews[1];
        // The mute set before the game carries over to the game's player view.
        ServerRule.until(() -> rezaPlayer.getVoiceState() == VoiceState.Mute);
        rezaPlayer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LobbyTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.mute_unmute));
        ServerRule.until(() -> rezaPlayer.getVoiceState() == VoiceState.None);
        rezaVoice.getSession().setTalkingState(true);
        ServerRule.until(() -> rezaPlayer.getVoiceState() == VoiceState.Talking);
        assertEquals(View.VISIBLE, rezaPlayer.voice.getVisibility());
    }

    @Test
    public void theMicRefusesAUserBannedFromVoiceOrWithoutVip() throws Exception {
        RoomActivity activity = enterVoiceRoom();
        MicController mic = activity.gameUi.inputStateController;

        // A vban of -1 is a permanent ban, shown with its own message.
        UserVariables.set(server, "ali", "vban", -1d);
        ServerRule.until(() -> activity.services.getRoom().isVoiceBanned());
        assertRefused(activity, mic, activity.getString(R.string.voice_permanent_ban_message));

        long end = System.currentTimeMillis() + 3_600_000L;
        // A ban with an end time shows that end in its message.
        UserVariables.set(server, "ali", "vban", (double) end);
        ServerRule.until(() -> !activity.services.getRoom().isVoiceBanPermanent());
        assertRefused(activity, mic, String.format(activity.getString(R.string.voice_ban_text), BanFormatter.format(end, true)));

        UserVariables.set(server, "ali", "vban", null);
        // With the ban cleared and viptime at 0, the refusal is for missing VIP.
        UserVariables.set(server, "ali", "viptime", 0d);
        ServerRule.until(() -> !activity.services.getRoom().isVoiceBanned() && activity.services.getAccount().needsVipForVoice());
        assertRefused(activity, mic, activity.getString(R.string.voice_vip_needed));
    }

    /** Pressing the mic shows the message and does not open it: the voice session does not talk. */
    void assertRefused(RoomActivity activity, MicController mic, String message) throws Exception {
        press(mic.micIcon, MotionEvent.ACTION_DOWN);
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        // Dismissed so the next check reads the next dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(activity.gameSession.client.getSession().isTalking());
        assertEquals(View.INVISIBLE, mic.micCircle.getVisibility());
        // Releasing ends the press, so the next call starts from a clean state.
        press(mic.micIcon, MotionEvent.ACTION_UP);
    }
}
