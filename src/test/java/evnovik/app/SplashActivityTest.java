package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ir.evnovik.client.android.authentication.join.JoinActivity;
import ir.evnovik.client.android.authentication.splash.SplashActivity;
import ir.evnovik.client.android.main.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;
import server.HandshakeHandler;
import server.LoginHandler;

/** The splash connects and logs in with the stored credentials against the stand-in server, and acts on the outcome. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One server serves every test in the class. A test that replaces a handler must put it back
     * in finally, or later tests inherit the change.
     */
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerRule.start();
        // Ali is verified and Sara is not, which selects the main screen or the verify page.
        server.users.add("ali", "secret", true).mobile = "+989121234567";
        server.users.add("sara", "secret", false).mobile = "+989351234567";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Starts the splash with these credentials and waits for the screen it opens. */
    Intent splash(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (user != null) AppHelper.getSession(app).setCredentials(user, password);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either a started screen or a dialog ends the wait. On a connection failure only a dialog
        // appears.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The splash finishes only when it opens the next screen.
        if (next != null) assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void storedUserLogsInAndTheMainScreenStarts() throws Exception {
        Intent next = splash("ali", "secret");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userNotVerifiedGoesToTheVerifyPage() throws Exception {
        Intent next = splash("sara", "secret");
        assertEquals(JoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify", next.getStringExtra("page"));
    }

    @Test
    public void noStoredUserGoesToTheTermsPage() throws Exception {
        Intent next = splash(null, null);
        assertEquals(JoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("terms", next.getStringExtra("page"));
    }

    @Test
    public void connectionFailureShowsTheRetryDialogAndRetryLogsIn() throws Exception {
        // every handshake is dropped: both addresses fail
        server.on(0, (session, params) -> session.close(null));
        try {
            // Nothing is started, so the result is null and the retry dialog stays up.
            assertEquals(null, splash("ali", "secret"));
        } finally {
            server.on(0, new HandshakeHandler());
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ServerRule.texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.check_your_connection)));
        // The handshake handler is back in place by now, so this retry can log in.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectionLostDuringLoginIsRetriedOnTheNextAddress() throws Exception {
        AtomicInteger logins = new AtomicInteger();
        server.on(1, (session, params) -> {
            // Only the first login is dropped. The second, on the next address, goes through,
            // which makes the count 2.
            if (logins.incrementAndGet() == 1) session.close(null);
            else new LoginHandler().handle(session, params);
        });
        try {
            Intent next = splash("ali", "secret");
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, logins.get());
        } finally {
            server.on(1, new LoginHandler());
        }
        // A login retried on the next address shows no retry dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
