package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/**
 * Two users become buddies by request and accept, see each other come and go, and a block hides one from
 * the other; the error and refusal paths of requests (stand-in server in-process).
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyListTest {
    GameServer server;

    @Before
    public void start() throws Exception {
        server = ServerRule.start();
        for (String name : new String[]{"ali", "sara", "reza"})
            server.users.add(name, "secret", true).nickname = name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void requestAcceptPresenceAndBlock() throws Exception {
        BuddyClient ali = BuddyClient.login("ali"), sara = BuddyClient.login("sara");
        ali.buddies.sendRequest("Sara");
        ServerRule.until(() -> sara.buddies.getPendingRequestCount() == 1 && ali.last(ItemHolder.class) != null);
        Buddy request = sara.buddies.getRequests().get(0);
        assertEquals("Ali", request.getDisplayName());
        assertTrue(ali.last(ItemHolder.class).getItem().isOutgoing());

        sara.buddies.acceptRequest(request.getId());
        ServerRule.until(() -> ali.last(BuddyAddedEvent.class) != null && sara.buddies.findBuddy("ali") != null);
        assertTrue(ali.buddies.getRequests().isEmpty());
        assertEquals("Sara", ali.last(BuddyAddedEvent.class).getBuddy().getDisplayName());
        assertTrue(ali.buddies.findBuddy("sara").isOnline());

        sara.account.disconnect();
        ServerRule.until(() -> !ali.buddies.findBuddy("sara").isOnline());
        BuddyClient sara2 = BuddyClient.login("sara");
        ServerRule.until(() -> ali.buddies.findBuddy("sara").isOnline());
        assertTrue(sara2.buddies.findBuddy("ali").isOnline());

        ali.buddies.blockBuddy("sara");
        ServerRule.until(() -> ali.last(BuddyRemovedEvent.class) != null && !sara2.buddies.findBuddy("ali").isOnline());
        assertEquals("sara", ali.last(BuddyRemovedEvent.class).getBuddy().getName());
        ali.buddies.unblockBuddy("sara");
        ServerRule.until(() -> ali.buddies.findBuddy("sara") != null && sara2.buddies.findBuddy("ali").isOnline());
    }

    @Test
    public void refusedAndFailedRequests() throws Exception {
        BuddyClient ali = BuddyClient.login("ali"), reza = BuddyClient.login("reza");
        ali.buddies.sendRequest("Nobody");
        ServerRule.until(() -> ali.last(ErrorResult.class) != null);
        assertEquals(1, ali.last(ErrorResult.class).getCode());

        ali.buddies.sendRequest("Reza");
        ServerRule.until(() -> reza.buddies.getPendingRequestCount() == 1);
        ali.buddies.sendRequest("Reza");
        ServerRule.until(() -> ali.events.stream().filter(e -> e instanceof ErrorResult).count() == 2);
        assertEquals(4, ali.last(ErrorResult.class).getCode());

        reza.buddies.rejectRequest("ali");
        ServerRule.until(() -> ali.last(BuddyRequestCancelEvent.class) != null && reza.buddies.getRequests().isEmpty());
        assertTrue(ali.last(BuddyRequestCancelEvent.class).getRequest().isOutgoing());
        assertNull(ali.buddies.findBuddy("reza"));

        // a blocked user's request is dropped, and his next one finds nobody
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> ali.buddies.getPendingRequestCount() == 1);
        ali.buddies.blockBuddy("reza");
        ServerRule.until(() -> ali.buddies.getRequests().isEmpty() && reza.buddies.getRequests().isEmpty());
        reza.buddies.sendRequest("Ali");
        ServerRule.until(() -> reza.last(ErrorResult.class) != null);
        assertEquals(1, reza.last(ErrorResult.class).getCode());
        List<Buddy> requests = ali.buddies.getRequests();
        assertFalse(requests.stream().anyMatch(Buddy::isIncoming));
    }
}
