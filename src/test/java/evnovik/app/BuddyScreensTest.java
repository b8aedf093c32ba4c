package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.buddy.list.BuddyListActivity;
import ir.evnovik.client.android.buddy.requests.BuddyRequestsActivity;
import ir.evnovik.client.android.buddy.terms.BuddyListTermsActivity;
import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.settings.blacklist.BlacklistActivity;

import java.util.List;

import org.junit.After;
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

    @After
    public void closeClients() throws Exception {
        // Disconnects the test's clients and the app's own connection, so no user stays on the
        // server into the next test.
        BuddyClient.closeAll();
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
        // Takes the started intent from the queue, so a second call needs a second start. A
        // missing start fails here.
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

        // Ali's own outgoing request. It counts in the service's requests but not in the badge,
        // which counts only Sara's.
        AppHelper.getServices(app).buddies().sendRequest("Reza");
        ServerRule.until(() -> AppHelper.getServices(app).getBuddyService().getRequests().size() == 1);
        sara.buddies.sendRequest("Ali");
        ServerRule.until(() -> ServerRule.texts(list.requestsBanner.notificationBox).size() > 0);
        // the drawer's badge counts the request (the user's own requests don't count)
        android.widget.TextView badge = main.navigationView.getMenu().findItem(R.id.nav_buddyList).getActionView().findViewById(R.id.badge_text_view);
        assertEquals("1", badge.getText().toString());
        list.requestsBanner.showRequestsButton.performClick();
        BuddyRequestsActivity requests = next(BuddyRequestsActivity.class);
        assertTrue(ServerRule.texts(requests.findViewById(R.id.list)).contains("Sara"));
        // The first accept button in the list.
        requests.findViewById(R.id.list).findViewById(R.id.accept).performClick();
        ServerRule.until(() -> sara.buddies.findBuddy("ali") != null);
        // After Sara is accepted, ali's request to Reza still counts as one.
        ServerRule.until(() -> requests.adapter.getItemCount() == 1); // his own request to Reza stays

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
        // Built without an intent. The terms screen is skipped because they are already accepted.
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
        // An unknown name shows an error on the field and keeps the dialog open.
        ServerRule.until(() -> dialog.getInputField().getError() != null);
        assertEquals(app.getString(R.string.user_not_found), dialog.getInputField().getError().toString());

        dialog.getInputField().setText("Reza");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog closes only once the request has gone through.
        ServerRule.until(() -> !dialog.isShowing());
        ServerRule.until(() -> reza.buddies.getPendingRequestCount() == 1);
    }

    @Test
    public void blockingARequesterClosesHisRequestAndHidesTheUserTillTheBlacklistUnblocksHim() throws Exception {
        openList();
        BuddyClient reza = BuddyClient.login("reza");
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> AppHelper.getServices(app).getBuddyService().getRequests().size() == 1);
        BuddyRequestsActivity requests = Robolectric.buildActivity(BuddyRequestsActivity.class).setup().get();
        requests.findViewById(R.id.list).findViewById(R.id.block).performClick();
        // Blocking closes reza's request on both sides.
        ServerRule.until(() -> reza.buddies.getRequests().isEmpty() && requests.adapter.getItemCount() == 0);
        // the report question that follows the block
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.report)));
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> reza.last(ErrorResult.class) != null);
        // A blocked user's new request is refused with code 1.
        assertEquals(1, reza.last(ErrorResult.class).getCode());

        // the blacklist lists him (no buddy) and unblocks him
        BuddyApi buddies = AppHelper.getServices(app).getBlockService();
        // The block service lists reza as one of its entries. The blacklist screen shows them.
        ServerRule.until(() -> buddies.hasBuddy("reza"));
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        assertTrue(ServerRule.texts(blacklist.findViewById(R.id.list)).contains("Reza"));
        LobbyTest.click(blacklist.findViewById(R.id.list), "Unblock");
        ServerRule.until(() -> ServerRule.texts(blacklist.findViewById(R.id.list)).isEmpty());
        // Unblocking clears both the server's block and the local list.
        assertFalse(server.buddies.hasBlocked("ali", "reza"));
        assertFalse(buddies.hasBuddy("reza"));
        assertTrue(buddies.getBuddies().isEmpty());
    }

    @Test
    public void aBuddysInvitationIsAcceptedAndTheRoomOpens() throws Exception {
        // Buddies on both sides before either logs in.
        server.buddies.buddies.computeIfAbsent("ali", k -> new java.util.LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new java.util.LinkedHashSet<>()).add("ali");
        MainActivityTest.login();
        BuddyClient sara = BuddyClient.login("sara");
        java.util.List<EventContext> replies = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Listens before inviting, so the reply cannot be missed.
        sara.account.addEventListener("invitationReply", replies::add);
        RoomSettings settings = new RoomSettings();
        settings.setGame(new CheckersConfig());
        // Extension "5" with the formatted settings puts sara in a new room. The invite needs its
        // name.
        sara.account.send(new ExtensionRequest("5", InviteFormatter.format(settings)));
        ServerRule.until(() -> sara.account.getRoom() != null);
        Params room = new Params();
        room.putString("room", sara.account.getRoom().getName());
        room.putString("game", settings.getGame().getLabel());
        sara.account.send(new InviteUsersRequest(java.util.List.of("ali"), 30, room));

        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ServerRule.texts(invite.getWindow().getDecorView()).toString().contains("Sara invites you"));
        invite.getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> !replies.isEmpty() && shadowOf(app).peekNextStartedActivity() != null);
        // Ali's accept reaches sara as reply 0, and ali ends up among the room's users.
        assertEquals(0, replies.get(0).getParams().get("reply"));
        assertEquals(ir.evnovik.client.android.room.RoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.rooms.find(sara.account.getRoom().getName()).users.stream().anyMatch(u -> "ali".equals(u.userName)));
    }

    @Test
    public void aUserBlockedByTheHostMayNotJoinHisRoom() throws Exception {
        // Sara blocked ali before either logs in.
        server.buddies.blocked.computeIfAbsent("sara", k -> new java.util.LinkedHashSet<>()).add("ali");
        MainActivity main = MainActivityTest.login();
        BuddyClient sara = BuddyClient.login("sara");
        RoomSettings settings = new RoomSettings();
        settings.setGame(new CheckersConfig());
        sara.account.send(new ExtensionRequest("5", InviteFormatter.format(settings)));
        ServerRule.until(() -> sara.account.getRoom() != null);
        // Ali joins straight by room name. The refusal shows as a dialog.
        main.client.getLobby().joinRoom(sara.account.getRoom().getName());
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.blocked_by_host)));
    }

    @Test
    public void aUsersProfileShowsHisPointsInTheGame() throws Exception {
        // Each value set here (points 1200, leaves 2, rank 40) must appear in the profile, with
        // the nickname.
        server.users.find("sara").points.put("checkers", 1200);
        server.users.find("sara").leaves = 2;
        server.rankings.add("checkers", 0, "sara", 40);
        MainActivity main = MainActivityTest.login();
        main.client.getNavigator().showProfile("sara", "checkers");
        ServerRule.until(() -> main.getSupportFragmentManager().findFragmentByTag("profile") != null);
        List<String> texts = ServerRule.texts(((ProfileDialogFragment) main.getSupportFragmentManager().findFragmentByTag("profile")).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Sara", "1200", "40", "2")));
    }

    /** The list's row of the buddy shown under that name. */
    static View row(BuddyListActivity list, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewById(R.id.list).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The row is taken as two parents above the first matching text. A missing name throws
        // here.
        return (View) found.get(0).getParent().getParent();
    }

    @Test
    public void theListShowsUnreadMessagesSearchesFollowsABuddyIntoHisRoomClearsHistoryAndRemoves() throws Exception {
        for (String buddy : new String[]{"sara", "reza"}) {
            server.buddies.buddies.computeIfAbsent("ali", k -> new java.util.LinkedHashSet<>()).add(buddy);
            server.buddies.buddies.computeIfAbsent(buddy, k -> new java.util.LinkedHashSet<>()).add("ali");
        }
        BuddyClient sara = BuddyClient.login("sara");
        // Sent before ali's list opens, so the list shows it as one unread message.
        sara.buddies.getMessageManager().sendMessage(sara.buddies.getBuddy("ali"), "Salam");
        ChatTest.received(sara, "Salam");
        BuddyListActivity list = openList();
        // Sara's row shows her name, last message and unread count "1".
        ServerRule.until(() -> ServerRule.texts(list.findViewById(R.id.list)).containsAll(List.of("Sara", "Salam", "1", "Reza")));

        list.onSearchQuery("sa");
        // "sa" keeps Sara's row only, with its texts in that order. The empty query brings back
        // every row.
        assertEquals(List.of("Sara", "Salam", "1"), ServerRule.texts(list.findViewById(R.id.list)));
        list.onSearchQuery("");

        RoomSettings settings = new RoomSettings();
        settings.setGame(new CheckersConfig());
        // Once sara is in a room, her row shows the follow button.
        sara.account.send(new ExtensionRequest("5", InviteFormatter.format(settings)));
        ServerRule.until(() -> row(list, "Sara").findViewById(R.id.follow).getVisibility() == View.VISIBLE);
        row(list, "Sara").findViewById(R.id.follow).performClick();
        // Peeked so that the next line can take and check it.
        ServerRule.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ir.evnovik.client.android.room.RoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A long click opens the row's menu, and the chosen action asks for confirmation.
        row(list, "Sara").performLongClick();
        LobbyTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.buddy_clear_messages));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> !ServerRule.texts(list.findViewById(R.id.list)).contains("Salam"));
        // No history is left since time 0.
        assertTrue(AppHelper.getServices(app).getBuddyManager().getMessageManager().getHistory(AppHelper.getServices(app).getBuddyManager().getBuddy("sara"), new java.util.Date(0)).isEmpty());

        row(list, "Reza").performLongClick();
        LobbyTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.remove));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> !ServerRule.texts(list.findViewById(R.id.list)).contains("Reza"));
        // Removing reza empties his set on the server, not only ali's.
        assertTrue(server.buddies.buddies.get("reza").isEmpty());
    }
}
