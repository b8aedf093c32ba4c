package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.settings.SettingsActivity;
import ir.evnovik.client.android.settings.SettingsFragment;
import ir.evnovik.client.android.settings.avatar.AvatarActivity;
import ir.evnovik.client.android.settings.blacklist.BlacklistActivity;
import ir.evnovik.client.android.settings.nickname.ChangeNicknameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;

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
import server.InvitationHandler;

/** The settings screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        // The second account gives the tests a second user and a nickname that is already taken.
        server.users.add("reza", "secret", true).nickname = "Reza";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void disconnect() throws Exception {
        // Each test logs out here, so the next test's login of ali finds no session still open.
        ServerRule.disconnect();
    }

    static SettingsFragment openSettings(MainActivity main) {
        main.navigateTo(R.id.nav_settings);
        // Robolectric records the started intent without opening it, so the screen is built from
        // that intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = ServerRule.open(SettingsActivity.class, next);
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settings);
    }

    static <T extends android.app.Activity> T follow(Preference item, Class<T> screen) {
        // The click listener is called directly, as a tap on the item would call it.
        item.getOnPreferenceClickListener().onPreferenceClick(item);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test checks which screen the intent names before building it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return ServerRule.open(screen, next);
    }

    @Test
    public void quickMessageReachesTheRoomListAndTheSwitchesTheServer() throws Exception {
        MainActivity main = MainActivityTest.login();
        SettingsFragment settings = openSettings(main);
        assertEquals("Ali", settings.findPreference("name").getSummary().toString());
        // a line never set shows, and offers for editing, the room's own line
        EditTextPreference second = (EditTextPreference) settings.findPreference("fast_message1");
        assertEquals("Good luck", second.getSummary().toString());
        assertEquals("Good luck", second.getText());
        ((EditTextPreference) settings.findPreference("fast_message0")).setText("Well played");
        assertEquals("Well played", settings.findPreference("fast_message0").getSummary().toString());
        MainActivityTest.picture(settings.getActivity().getWindow().getDecorView(), "settings");

        LinearLayout list = new LinearLayout(main);
        // A quick-message list built from the client shows the line just saved as its first entry.
        new FastMessageController(main.client, new FrameLayout(main), list).open();
        assertEquals("Well played", ServerRule.texts(list).get(0));

        CheckBoxPreference badge = (CheckBoxPreference) settings.findPreference("vip_badge");
        assertFalse(badge.isChecked());
        badge.getOnPreferenceChangeListener().onPreferenceChange(badge, true);
        // The test waits first for the server's record and then for the client's view of that
        // change.
        ServerRule.until(() -> server.users.find("ali").vipBadge);
        ServerRule.until(() -> main.client.getVipSettings().isVipPurchased());

        CheckBoxPreference invites = (CheckBoxPreference) settings.findPreference("invite_enable");
        assertTrue(invites.isChecked());
        invites.getOnPreferenceChangeListener().onPreferenceChange(invites, false);
        ServerRule.until(() -> !main.client.buddies().isInvisibleEnabled());
        // reza's invitation does not reach him
        OtherClient reza = OtherClient.login("reza");
        // The open invitations are counted before the invite is sent. An unchanged count
        // afterwards means the server opened none for ali.
        int open = InvitationHandler.open.size();
        reza.account.send(new InviteUsersRequest(java.util.List.of("ali"), 30, new Params()));
        // Half a second of real time gives the invitation time to arrive if it were going to.
        Thread.sleep(500);
        ServerRule.until(() -> true);
        assertEquals(open, InvitationHandler.open.size());
        assertFalse(server.users.find("ali").invitations);
        reza.close();
    }

    @Test
    public void nicknameChangesAfterTheValidatorAndTheServerTakeIt() throws Exception {
        MainActivity main = MainActivityTest.login();
        SettingsFragment settings = openSettings(main);
        ChangeNicknameActivity change = follow(settings.findPreference("name"), ChangeNicknameActivity.class);
        EditText field = change.findViewById(R.id.nickname);
        field.setText("Al");
        change.findViewById(R.id.submit).performClick();
        // "Al" has two characters, so the validator refuses it on the page and the server is never
        // asked.
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A nickname has 3 to 16 characters"));
        // Reza's nickname: the server refuses it and the page says so
        field.setText("Reza");
        change.findViewById(R.id.submit).performClick();
        // "Reza" is already reza's nickname, so the refusal comes back from the server and ali's
        // name stays the same.
        ServerRule.until(() -> ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(change.getString(R.string.duplicate_nickname)));
        assertEquals("Ali", server.users.find("ali").nickname);
        // The ok button appears only after a successful change.
        assertNull(change.findViewById(R.id.ok));
        field.setText("Ali Reza");
        change.findViewById(R.id.submit).performClick();
        ServerRule.until(() -> change.findViewById(R.id.ok) != null);
        assertEquals("Ali Reza", server.users.find("ali").nickname);
        // The new name reaches both the settings summary and the drawer header.
        ServerRule.until(() -> "Ali Reza".equals(settings.findPreference("name").getSummary().toString()));
        ServerRule.until(() -> main.nameView.getText().toString().equals("Ali Reza"));
        change.findViewById(R.id.ok).performClick();
        assertTrue(change.isFinishing());
    }

    @Test
    public void soundsGoOffWithTheSettingsSwitch() throws Exception {
        SettingsFragment settings = openSettings(MainActivityTest.login());
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
        assertTrue(sound.isChecked());
        // The app's storage object is also the sound player whose pool the shadow checks.
        SoundPlayer player = (SoundPlayer) ((App) RuntimeEnvironment.getApplication()).getStorage();
        CheckersEffects effects = new CheckersEffects(player);
        effects.refresh();
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.checkers_move));
        // Clearing first means the next check sees only plays made after the switch is turned off.
        shadowOf(player.soundPool).clearPlayed();
        sound.getOnPreferenceChangeListener().onPreferenceChange(sound, false);
        effects.refresh();
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.checkers_move));
    }

    @Test
    public void nicknameValidatorRefusesSizeCharactersAndBadWords() throws Exception {
        // Each bad name is matched by index to the exception it must raise: first size, then
        // characters, then bad words.
        String[] bad = {"Al", "Ali$", "cos"};
        Class<?>[] errors = {NicknameSizeException.class, NicknameCharactersException.class, NicknameBadWordsException.class};
        for (int i = 0; i < 3; i++) {
            try {
                NicknameValidator.validate(bad[i]);
                // fail() throws an AssertionError, which is not an Exception. It therefore passes
                // the catch below and fails the test.
                fail(bad[i]);
            } catch (Exception e) {
                assertEquals(errors[i], e.getClass());
            }
        }
        // Spaces around the name are trimmed and returned, while the inner space is allowed.
        assertEquals("Ali Reza", NicknameValidator.validate(" Ali Reza "));
    }

    @Test
    public void avatarUploadShowsFromTheMediaServerAndTheResultCodesShow() throws Exception {
        MainActivity main = MainActivityTest.login();
        SettingsFragment settings = openSettings(main);
        AvatarActivity avatar = follow(settings.findPreference("image"), AvatarActivity.class);
        ServerRule.until(() -> true);
        TextView terms = avatar.findViewById(R.id.terms);
        // The terms text comes from the server's text table.
        assertEquals(server.texts.texts.get("image_terms"), terms.getText().toString());
        avatar.findViewById(R.id.accept).performClick();
        ServerRule.until(() -> avatar.findViewById(R.id.upload) != null);
        AvatarFragment page = (AvatarFragment) avatar.getFragmentManager().findFragmentByTag("avatar-main");

        // the picker's answer: an image of 400×300
        File picked = new File(avatar.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The picked image is 400×300, and the cropped avatar that comes back later is
            // 200×200.
            Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            image.eraseColor(0xFF3F7FBF);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.cropImage(Uri.fromFile(picked));
        assertTrue(avatar.findViewById(R.id.upload).isEnabled());
        avatar.findViewById(R.id.upload).performClick();
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your avatar was updated."));
        // The test waits for the server to store a photo, then for the client's account to report
        // that same URL.
        ServerRule.until(() -> !server.users.find("ali").photo.isEmpty());
        String photo = server.users.find("ali").photo;
        ServerRule.until(() -> photo.equals(main.client.getAccount().getAvatarUrl()));
        // the drawer header shows it from the media server: the crop, 200×200
        ServerRule.until(() -> main.avatarView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) main.avatarView.getDrawable()).getBitmap().getWidth() == 200);
        assertEquals(200, ((BitmapDrawable) main.avatarView.getDrawable()).getBitmap().getHeight());
        MainActivityTest.picture(avatar.getWindow().getDecorView(), "avatar");

        // With moderation on, the upload is answered with the pending-approval message.
        server.media.moderate = true;
        ShadowDialog.getLatestDialog().dismiss();
        avatar.findViewById(R.id.upload).performClick();
        ServerRule.until(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your avatar will show once it is approved."));
        ShadowDialog.getLatestDialog().dismiss();
        // Three bytes are no image, so the upload fails and the stored photo stays as it was.
        main.client.getAccount().uploadAvatar(new byte[] {1, 2, 3});
        ServerRule.until(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The avatar could not be uploaded."));
        assertEquals(photo, server.users.find("ali").photo);
    }

    @Test
    public void blacklistUnblocksAUser() throws Exception {
        // Reza is made both a buddy and blocked before login, so the list shows him from the
        // start.
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("reza");
        server.buddies.blocked.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("reza");
        MainActivity main = MainActivityTest.login();
        SettingsFragment settings = openSettings(main);
        BlacklistActivity blacklist = follow(settings.findPreference("blacklist"), BlacklistActivity.class);
        ServerRule.until(() -> ServerRule.texts(blacklist.findViewById(R.id.list)).contains("Reza"));
        MainActivityTest.picture(blacklist.getWindow().getDecorView(), "blacklist");
        LobbyTest.click(blacklist.findViewById(R.id.list), "Unblock");
        ServerRule.until(() -> !server.buddies.hasBlocked("ali", "reza"));
        // Once reza is unblocked, the list is left empty.
        ServerRule.until(() -> ServerRule.texts(blacklist.findViewById(R.id.list)).isEmpty());
    }
}
