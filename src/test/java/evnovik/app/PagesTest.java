package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ir.evnovik.client.android.about.AboutActivity;
import ir.evnovik.client.android.help.HelpActivity;
import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.temp.ClassicGamesRemovalActivity;
import ir.evnovik.client.android.test.FeedbackActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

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

/** The help and terms pages, About, Feedback and the classic-games notice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void disconnect() throws Exception {
        ServerRule.disconnect();
    }

    @Test
    public void helpAndTermsOpenFromTheDrawerWithTheirBundledPages() throws Exception {
        MainActivity main = MainActivityTest.login();
        Application app = RuntimeEnvironment.getApplication();
        int[] items = {R.id.nav_help, R.id.nav_terms};
        String[] pages = {"help", "terms"}, titles = {"Help", "Terms"};
        for (int i = 0; i < 2; i++) {
            main.navigateTo(items[i]);
            // Each call takes the next started intent, so each menu item is checked against its
            // own launch.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
            HelpActivity help = ServerRule.open(HelpActivity.class, next);
            WebView web = help.findViewById(R.id.web);
            String url = "file:///android_asset/html/" + pages[i] + ".html";
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // the bundled page names its title, which the action bar takes from the web view once loaded
            String html;
            try (InputStream in = app.getAssets().open("html/" + pages[i] + ".html")) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue(html, html.contains("<title>" + titles[i] + "</title>"));
            // No page really loads under Robolectric, so the client's finished callback is called
            // by hand. That is what lets the action bar take the title.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals(web.getTitle(), help.getSupportActionBar().getTitle());
            MainActivityTest.picture(help.getWindow().getDecorView(), "help_" + pages[i]);
        }
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        // Only the credentials are stored. This page is opened without a login.
        AppHelper.getSession(RuntimeEnvironment.getApplication()).setCredentials("ali", "secret");
        AboutActivity about = ServerRule.open(AboutActivity.class, new Intent());
        assertEquals("Version 2.14.62", ((TextView) about.findViewById(R.id.version)).getText().toString());
        MainActivityTest.picture(about.getWindow().getDecorView(), "about");
    }

    @Test
    public void feedbackReachesTheServerAndBlankFeedbackDoesNot() throws Exception {
        MainActivityTest.login();
        FeedbackActivity feedback = ServerRule.open(FeedbackActivity.class, new Intent());
        EditText text = feedback.findViewById(R.id.text);
        // Whitespace-only text. The single received entry checked below shows it never reached the
        // server.
        text.setText("   ");
        LobbyTest.click(feedback.getWindow().getDecorView(), "Send");
        text.setText("The lobby is great");
        MainActivityTest.picture(feedback.getWindow().getDecorView(), "feedback");
        LobbyTest.click(feedback.getWindow().getDecorView(), "Send");
        // The wait ends on the first feedback that arrives. It must be the second send.
        ServerRule.until(() -> !server.feedback.received.isEmpty());
        assertEquals("[ali: The lobby is great]", server.feedback.received.toString());
        // After a send the field is cleared and a dialog is shown.
        assertEquals("", text.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void classicGamesNoticeRecordsTheChoice() throws Exception {
        AppHelper.getSession(RuntimeEnvironment.getApplication()).setCredentials("ali", "secret");
        ClassicGamesRemovalActivity notice = ServerRule.open(ClassicGamesRemovalActivity.class, new Intent());
        assertTrue(((TextView) notice.findViewById(R.id.description)).getText().toString().contains("classic games"));
        SwitchCompat on = notice.findViewById(R.id.swEnable);
        assertTrue(on.isChecked());
        // The switch starts on, and the click turns it off.
        on.performClick();
        TextView status = notice.findViewById(R.id.txtStatus);
        assertEquals("Classic games are off", status.getText().toString());
        MainActivityTest.picture(notice.getWindow().getDecorView(), "classic_games");
        // A new activity reads the stored choice back, so the switch opens off.
        ClassicGamesRemovalActivity again = ServerRule.open(ClassicGamesRemovalActivity.class, new Intent());
        assertFalse(((SwitchCompat) again.findViewById(R.id.swEnable)).isChecked());
        assertTrue(((ir.evnovik.client.android.App) RuntimeEnvironment.getApplication()).getClassicGamesPreference().isDisabled());
    }
}
