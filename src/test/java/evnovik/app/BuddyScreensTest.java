package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import ir.evnovik.client.android.buddy.list.BuddyListActivity;
import ir.evnovik.client.android.buddy.requests.BuddyRequestsActivity;
import ir.evnovik.client.android.buddy.terms.BuddyListTermsActivity;
import ir.evnovik.client.android.main.MainActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

/**
 * The buddy screens of the logged-in app ("ali") against the stand-in server, with other users as clients of
 * their own: the terms gate, the list with presence, requests from the banner, adding a buddy and blocking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuddyScreensTest {
    static GameServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() throws Exception {
        server = ServerRule.start();
        for (String name : new String[]{"ali", "sara", "reza"})
            server.users.add(name, "secret", true).nickname = name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** Each test starts with nobody's buddy. */
    @Before
    public void noBuddies() {
        server.buddies.buddies.clear();
        server.buddies.requests.clear();
        server.buddies.blocked.clear();
    }

    /** The screen the app started last, built and shown. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ServerRule.until(() -> true);
        return activity;
    }

    @Test
    public void termsThenTheListWhereARequestIsAcceptedAndTheBuddyShowsOnline() throws Exception {
        MainActivity main = MainActivityTest.login();
        BuddyClient sara = BuddyClient.login("sara");
        main.navigateTo(R.id.nav_buddyList);
        BuddyListTermsActivity terms = next(BuddyListTermsActivity.class);
        terms.findViewById(R.id.accept).performClick();
        assertTrue(AppHelper.getSession(app).isBuddyTermsAccepted());
        BuddyListActivity list = next(BuddyListActivity.class);

        sara.buddies.sendRequest("Ali");
        ServerRule.until(() -> ServerRule.texts(list.requestsBanner.notificationBox).size() > 0);
        list.requestsBanner.showRequestsButton.performClick();
        BuddyRequestsActivity requests = next(BuddyRequestsActivity.class);
        assertTrue(ServerRule.texts(requests.findViewById(R.id.list)).contains("Sara"));
        requests.findViewById(R.id.list).findViewById(R.id.accept).performClick();
        ServerRule.until(() -> sara.buddies.findBuddy("ali") != null);
        ServerRule.until(() -> requests.adapter.getItemCount() == 0);

        ServerRule.until(() -> ServerRule.texts(list.findViewById(R.id.list)).contains("Sara"));
        assertTrue(AppHelper.getServices(app).getBuddyManager().findBuddy("sara").isOnline());
        MainActivityTest.picture(list.getWindow().getDecorView(), "buddy_list");
        sara.account.disconnect();
        ServerRule.until(() -> !AppHelper.getServices(app).getBuddyManager().findBuddy("sara").isOnline());
    }

    /** The buddy list, opened with the terms already taken. */
    BuddyListActivity openList() throws Exception {
        MainActivityTest.login();
        AppHelper.getSession(app).acceptTerms();
        return Robolectric.buildActivity(BuddyListActivity.class).setup().get();
    }

    @Test
    public void addBuddyDialogShowsWhoIsNotFoundAndClosesOnceTheRequestIsSent() throws Exception {
        BuddyListActivity list = openList();
        BuddyClient reza = BuddyClient.login("reza");
        list.findViewById(R.id.fab).performClick();
        ServerRule.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getInputField().setText("Nobody");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> dialog.getInputField().getError() != null);
        assertEquals(app.getString(R.string.user_not_found), dialog.getInputField().getError().toString());

        dialog.getInputField().setText("Reza");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> !dialog.isShowing());
        ServerRule.until(() -> reza.buddies.getPendingRequestCount() == 1);
    }

    @Test
    public void blockingARequesterClosesHisRequestAndHidesTheUser() throws Exception {
        openList();
        BuddyClient reza = BuddyClient.login("reza");
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> AppHelper.getServices(app).getBuddyService().getRequests().size() == 1);
        BuddyRequestsActivity requests = Robolectric.buildActivity(BuddyRequestsActivity.class).setup().get();
        requests.findViewById(R.id.list).findViewById(R.id.block).performClick();
        ServerRule.until(() -> reza.buddies.getRequests().isEmpty() && requests.adapter.getItemCount() == 0);
        // the report question that follows the block
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.report)));
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> reza.last(ErrorResult.class) != null);
        assertEquals(1, reza.last(ErrorResult.class).getCode());
    }
}
