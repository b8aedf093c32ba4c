package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import ir.evnovik.client.android.authentication.splash.SplashActivity;
import ir.evnovik.client.android.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;
import server.UserStore;
import server.UserVariables;

/** After the login the main screen shows the user in its drawer header and the games by category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * One server serves every test of the class; it starts once before them and stops after them.
     */
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = serverWithAli();
    }

    /** The stand-in server with the user ali:secret (Ali, 250 checkers points). */
    static GameServer serverWithAli() throws Exception {
        // The tests expect this account's nickname in the header and its mobile in local form, so
        // changing these values changes what they assert.
        GameServer server = ServerRule.start();
        UserStore.Account ali = server.users.add("ali", "secret", true);
        ali.nickname = "Ali";
        // The header shows this number as 09121234567: the leading +98 gives way to a 0.
        ali.mobile = "+989121234567";
        ali.points.put("checkers", 250);
        return server;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Logs in through the splash and opens the main screen it starts. */
    static MainActivity login() throws Exception {
        return login("ali", "secret");
    }

    static MainActivity login(String user, String password) throws Exception {
        return start(user, password).get();
    }

    /** Logs in through the splash and starts the main screen it opens, whose lifecycle stays with the caller. */
    static ActivityController<MainActivity> start(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The credentials must be in the session before the splash is built, because the splash
        // logs in with them as it starts.
        AppHelper.getSession(app).setCredentials(user, password);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts the next screen only after the server answers. So this waits until a
        // start is queued, and peek leaves it in the queue for the get below.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Any screen other than the main one, such as a login screen after refused credentials,
        // fails here.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so it gets whatever extras the
        // splash put on it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ServerRule.until(() -> true);
        // The controller goes back to the caller so a test can still pause, stop, restart and
        // resume the screen.
        return main;
    }

    @Test
    public void mainScreenShowsTheUserAndFilesTheGamesUnderTheirCategories() throws Exception {
        MainActivity main = login();
        assertEquals("Ali", main.nameView.getText().toString());
        assertEquals("09121234567", main.mobileView.getText().toString());
        // The texts come in view order, so their indexes show which heading a game is filed under.
        List<String> home = ServerRule.texts(main.findViewById(R.id.contentFrame));
        // a board game under the board games, a two-player game under the two-player games
        int two = home.indexOf("Two players"), board = home.indexOf("Board games"), card = home.indexOf("Card games");
        // The categories are expected in the order Two players, Board games, Card games, and each
        // game sits between its heading and the next one.
        assertTrue(home.toString(), two < home.indexOf("Mastermind") && home.indexOf("Mastermind") < board);
        assertTrue(home.toString(), board < home.indexOf("Checkers") && home.indexOf("Checkers") < card);
        // Writes the screen to target/screens/main.png.
        picture(main.getWindow().getDecorView(), "main");
    }

    @Test
    public void nicknameChangedByTheServerShowsInTheHeader() throws Exception {
        MainActivity main = login();
        // The change comes from the server with no new login, so the header must follow the pushed
        // variable.
        UserVariables.set(server, "ali", "name", "Ali Reza");
        // The update arrives asynchronously, so the test waits for it rather than checking at
        // once.
        ServerRule.until(() -> main.nameView.getText().toString().equals("Ali Reza"));
        assertTrue(ServerRule.texts(main.findViewById(R.id.contentFrame)).contains("Ali Reza"));
    }

    @Test
    public void exitAsksAndLogsOutToTheSplash() throws Exception {
        MainActivity main = login();
        // Exit doesn't log out at once; it shows a confirmation dialog that becomes the latest
        // dialog.
        main.navigateTo(R.id.nav_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The session counts as logged out only after the positive button.
        assertTrue(AppHelper.getSession(app).isLoggedOut());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheBackgroundPastTheIdleTimeShowsTheConnectionLostDialogWhoseRetryLogsInAgain() throws Exception {
        // This uses start rather than login so the test keeps the controller and can drive the
        // lifecycle.
        ActivityController<MainActivity> screen = start("ali", "secret");
        // The connection is taken before the screen goes to the background, so it can still be
        // checked after it closes.
        Connection connection = screen.get().appServices.getConnection();
        // Pause, then stop: the order a screen takes going into the background.
        screen.pause().stop();
        // the app closes the connection once it has been in the background for more than 8 s
        Thread.sleep(8000);
        // The sleep covers the 8 s, and this wait covers whatever the close takes beyond them.
        ServerRule.until(() -> !connection.isAlive());
        // The dialog must already be showing once resume returns.
        screen.restart().resume();
        AlertDialog lost = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lost.isShowing());
        assertTrue(ServerRule.texts(lost.getWindow().getDecorView()).contains("The connection to the server was lost."));
        // Retry goes back to the splash to log in again, not to a reconnect on this screen.
        lost.getActionButton(DialogAction.POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A fresh login after the lost connection must show the same user data as the first one.
        MainActivity main = login();
        assertEquals("Ali", main.nameView.getText().toString());
        assertEquals("09121234567", main.mobileView.getText().toString());
    }

    static void picture(View view, String name) throws Exception {
        // Math.max keeps each side at least 1, because createBitmap throws on a zero width or
        // height, as for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; mkdirs is harmless when the directory
        // exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, and the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
