package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/**
 * Buddies see each other come and go, a block hides one from the other until the unblock; a request asked
 * twice, and one refused (stand-in server in-process).
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyListTest {
    GameServer server;

    @Before
    public void start() throws Exception {
        // A new server for each test, so buddies, requests and blocks never carry over.
        server = ServerRule.start();
        for (String name : new String[]{"ali", "sara", "reza"})
            server.users.add(name, "secret", true).nickname = name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void presenceAndBlock() throws Exception {
        // The pair is set on both sides before login, so each sees the other at login.
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
        BuddyClient ali = BuddyClient.login("ali"), sara = BuddyClient.login("sara");
        ServerRule.until(() -> ali.buddies.findBuddy("sara").isOnline());
        assertEquals("Sara", ali.buddies.findBuddy("sara").getDisplayName());

        sara.account.disconnect();
        ServerRule.until(() -> !ali.buddies.findBuddy("sara").isOnline());
        // A fresh client for sara. Ali must see her online again.
        BuddyClient back = BuddyClient.login("sara");
        ServerRule.until(() -> ali.buddies.findBuddy("sara").isOnline());
        assertTrue(back.buddies.findBuddy("ali").isOnline());

        ali.buddies.blockBuddy("sara");
        // The block removes sara from ali's list and shows ali as offline to sara.
        ServerRule.until(() -> ali.last(BuddyRemovedEvent.class) != null && !back.buddies.findBuddy("ali").isOnline());
        assertNull(ali.buddies.findBuddy("sara"));
        ali.buddies.unblockBuddy("sara");
        ServerRule.until(() -> ali.buddies.findBuddy("sara") != null && back.buddies.findBuddy("ali").isOnline());
    }

    @Test
    public void requestAskedTwiceAndRefused() throws Exception {
        BuddyClient ali = BuddyClient.login("ali"), reza = BuddyClient.login("reza");
        // The request names the nickname.
        ali.buddies.sendRequest("Reza");
        ServerRule.until(() -> reza.buddies.getPendingRequestCount() == 1 && ali.last(ItemHolder.class) != null);
        assertTrue(ali.last(ItemHolder.class).getItem().isOutgoing());
        ali.buddies.sendRequest("Reza");
        ServerRule.until(() -> ali.last(ErrorResult.class) != null);
        // The repeated request is refused with code 4 instead of making a second request.
        assertEquals(4, ali.last(ErrorResult.class).getCode());

        reza.buddies.rejectRequest("ali");
        // The refusal reaches ali as the cancel of his outgoing request.
        ServerRule.until(() -> ali.last(BuddyRequestCancelEvent.class) != null && reza.buddies.getRequests().isEmpty());
        assertTrue(ali.last(BuddyRequestCancelEvent.class).getRequest().isOutgoing());
        assertTrue(ali.buddies.getRequests().isEmpty());
        assertNull(ali.buddies.findBuddy("reza"));
    }
}
