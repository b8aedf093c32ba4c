package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ir.evnovik.client.android.authentication.join.JoinActivity;
import ir.evnovik.client.android.authentication.splash.SplashActivity;
import ir.evnovik.client.android.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;
import server.Session;
import server.UserStore;

/** Sign-up in JoinActivity against the stand-in server: terms, method, mobile number, code, nickname. */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    static GameServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerRule.start();
        // This nickname is the one the taken-nickname test expects to be refused.
        server.users.add("ali", "secret", true).nickname = "Ali";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    JoinActivity join(String page) throws Exception {
        JoinActivity activity = Robolectric.buildActivity(JoinActivity.class, new Intent().putExtra("page", page)).setup().get();
        // Fragment transactions posted during setup run only once the main looper idles, so the
        // page is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    static String page(JoinActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame).getClass().getSimpleName();
    }

    /** Waits for the page (fragment class name) to show. */
    static void until(JoinActivity activity, String page) throws Exception {
        // The server answers on its own thread, so the page is polled rather than read once.
        ServerRule.until(() -> page.equals(page(activity)));
    }

    /** The code the server printed for the number, as the SMS carries it. */
    static String code(String mobile) throws Exception {
        // A session gets pendingMobile only after the code request reaches the server, so wait for
        // it before reading pendingCode.
        ServerRule.until(() -> server.sessions.stream().anyMatch(s -> mobile.equals(s.pendingMobile)));
        for (Session session : server.sessions) if (mobile.equals(session.pendingMobile)) return session.pendingCode;
        return null;
    }

    /** From the mobile page with SMS chosen, to the verify page with the code sent. */
    JoinActivity toVerify(String number) throws Exception {
        JoinActivity activity = join("select");
        click(activity, R.id.sms);
        until(activity, "JoinRegisterMobileFragment");
        type(activity, R.id.mobile, number);
        click(activity, R.id.button);
        until(activity, "VerifyFragment");
        return activity;
    }

    @Test
    public void signUpFromTheSplashWithNoStoredUserReachesTheMainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash decides asynchronously. With no stored user it starts the join flow, and that
        // intent is reused to build JoinActivity.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent terms = shadowOf(app).getNextStartedActivity();
        JoinActivity activity = Robolectric.buildActivity(JoinActivity.class, terms).setup().get();
        until(activity, "TermsFragment");
        click(activity, R.id.button);
        until(activity, "JoinMethodFragment");
        click(activity, R.id.sms);
        until(activity, "JoinRegisterMobileFragment");
        // Numbers are sent with the country code and without the leading zero. For example,
        // 09351112233 becomes +989351112233, which is why code() is asked for that form.
        assertEquals("+98", ((TextView) activity.findViewById(R.id.ccp)).getText().toString());
        type(activity, R.id.mobile, "09351112233");
        click(activity, R.id.button);
        until(activity, "VerifyFragment");
        type(activity, R.id.code, code("+989351112233"));
        click(activity, R.id.button);
        until(activity, "NicknameFragment");
        type(activity, R.id.txtUsername, "Reza");
        click(activity, R.id.button);
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());

        // The second splash is built from the intent the finished join flow started. With the
        // stored session, it goes on to MainActivity.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        UserStore.Account account = server.users.findByMobile("+989351112233");
        assertEquals(account.name, AppHelper.getSession(app).getUserName());
        assertEquals("Reza", account.nickname);
    }

    @Test
    public void numberFailingTheLocalCheckIsNotSent() throws Exception {
        JoinActivity activity = join("select");
        click(activity, R.id.sms);
        // "0812345" fails as invalid, and "00" gets the empty-number message. Both stay on the
        // page with the button enabled, so nothing was sent.
        type(activity, R.id.mobile, "0812345");
        click(activity, R.id.button);
        assertEquals(app.getString(R.string.phone_number_invalid), error(activity, R.id.mobile));
        type(activity, R.id.mobile, "00");
        click(activity, R.id.button);
        assertEquals(app.getString(R.string.phone_number_can_not_be_null), error(activity, R.id.mobile));
        assertEquals("JoinRegisterMobileFragment", page(activity));
        assertTrue(activity.findViewById(R.id.button).isEnabled());
    }

    @Test
    public void aRecreatedFlowKeepsItsPage() throws Exception {
        ActivityController<JoinActivity> screen = Robolectric.buildActivity(JoinActivity.class, new Intent().putExtra("page", "select")).setup();
        click(screen.get(), R.id.sms);
        until(screen.get(), "JoinRegisterMobileFragment");
        // Recreating goes through the activity's saved state, and the same fragment must come
        // back.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JoinRegisterMobileFragment", page(screen.get()));
    }

    @Test
    public void eachJoinErrorIsShown() throws Exception {
        JoinActivity activity = join("select");
        click(activity, R.id.telegram);
        // Telegram asks for confirmation first; only the positive button goes on to the mobile
        // page.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a number the server finds invalid (1): for Telegram, not connected to the bot
        ((com.hbb20.CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForNameCode("US");
        type(activity, R.id.mobile, "555");
        click(activity, R.id.button);
        ServerRule.until(() -> error(activity, R.id.mobile) != null);
        assertEquals(app.getString(R.string.number_is_not_connected_to_telegram_bot), error(activity, R.id.mobile));
        assertTrue(activity.findViewById(R.id.button).isEnabled());

        // Results 2 to 4 are pushed straight into the dispatcher, as if the server had answered.
        // Result 2 shows a dialog with the timeout filled into the spam text, while 3 and 4 set
        // the mobile field's error.
        post(2, 30);
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(String.format(app.getString(R.string.join_spam_error), 30)));
        post(3, 0);
        assertEquals(app.getString(R.string.join_verification_service_error), error(activity, R.id.mobile));
        post(4, 0);
        assertEquals(app.getString(R.string.join_number_blocked), error(activity, R.id.mobile));
    }

    /**
     * Sends a JoinResultEvent with the given result and timeout through the app's dispatcher, then
     * runs what it posted.
     */
    void post(int result, int timeout) throws Exception {
        Params answer = new Params();
        answer.putInt("result", result);
        answer.putInt("timeout", timeout);
        AppHelper.getServices(app).getDispatcher().dispatch(new JoinResultEvent(answer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        JoinActivity activity = toVerify("9361112233");
        String code = code("+989361112233");
        // Whatever the real code is, a different five-digit code is typed.
        type(activity, R.id.code, code.equals("00000") ? "11111" : "00000");
        click(activity, R.id.button);
        ServerRule.until(() -> error(activity, R.id.code) != null);
        assertEquals(app.getString(R.string.join_code_wrong), error(activity, R.id.code));
        assertEquals("VerifyFragment", page(activity));
        // A refused code must not leave a user name in the session.
        assertNull(AppHelper.getSession(app).getUserName());
    }

    @Test
    public void invalidAndTakenNicknamesAreRefused() throws Exception {
        JoinActivity activity = toVerify("9371112233");
        type(activity, R.id.code, code("+989371112233"));
        click(activity, R.id.button);
        until(activity, "NicknameFragment");
        // "ab" is refused for its size and "a$b" for its character, both locally. "ali" needs the
        // server's answer.
        type(activity, R.id.txtUsername, "ab");
        click(activity, R.id.button);
        assertEquals(app.getString(R.string.nickname_invalid_size), error(activity, R.id.txtUsername));
        type(activity, R.id.txtUsername, "a$b");
        click(activity, R.id.button);
        assertEquals(app.getString(R.string.nickname_contiains_invalid_characters), error(activity, R.id.txtUsername));
        type(activity, R.id.txtUsername, "ali");
        click(activity, R.id.button);
        // The button comes back enabled once the server's answer has arrived.
        ServerRule.until(() -> activity.findViewById(R.id.button).isEnabled());
        assertEquals(app.getString(R.string.duplicate_nickname), error(activity, R.id.txtUsername));
        assertFalse(activity.isFinishing());
    }
}
