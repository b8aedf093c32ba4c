package evnovik.app;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/**
 * Messages sent to a buddy who is away reach him with his next login, count as unread until he sees them,
 * and page back from the history kept on the device (stand-in server in-process).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    GameServer server;

    @Before
    public void start() throws Exception {
        server = ServerRule.start();
        server.users.add("ali", "secret", true).nickname = "Ali";
        server.users.add("sara", "secret", true).nickname = "Sara";
        // Each side's buddy set holds the other, so both see each other as a buddy.
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** The message with that text the client got (waiting for it). */
    static BuddyMessage received(BuddyClient client, String content) throws Exception {
        // Wait for the message first, then take the first event with that text.
        ServerRule.until(() -> client.events.stream().anyMatch(e -> e instanceof NewMessageEvent
                && ((NewMessageEvent) e).getMessage().getContent().equals(content)));
        return client.events.stream().filter(e -> e instanceof NewMessageEvent).map(e -> ((NewMessageEvent) e).getMessage())
                .filter(m -> m.getContent().equals(content)).findFirst().get();
    }

    @Test
    public void messagesWhileAwayArriveWithTheLoginAndStayUnreadUntilSeen() throws Exception {
        BuddyClient ali = BuddyClient.login("ali");
        Buddy toSara = ali.buddies.getBuddy("sara");
        // All three are sent before Sara logs in.
        for (String text : new String[]{"Salam", "Khubi?", "Kojayi?"}) ali.buddies.getMessageManager().sendMessage(toSara, text);
        // Ali gets his own last message back; its id anchors the page and the status checks.
        BuddyMessage last = received(ali, "Kojayi?");

        BuddyClient sara = BuddyClient.login("sara");
        // The three waiting messages come with her login.
        assertEquals(3, sara.last(OfflineMessagesLoadedEvent.class).getMessages().size());
        // Wait for the status of the last message itself, not of an earlier one.
        ServerRule.until(() -> ali.last(MessageStatusEvent.class) != null && ali.last(MessageStatusEvent.class).getMessageId().equals(last.getId()));
        assertEquals(MessageState.Delivered, ali.last(MessageStatusEvent.class).getStatus());
        Buddy fromAli = sara.buddies.findBuddy("ali");
        assertEquals(3, fromAli.getMessageMetaData().getUnreadCount());
        assertEquals("Kojayi?", fromAli.getMessageMetaData().getLastMessage().getContent());

        // a page before the last one
        sara.buddies.getMessageManager().loadMessages(fromAli, last.getId(), 50);
        List<String> page = sara.last(MessagesLoadedEvent.class).getMessages().stream().map(ChatEntry::getContent).collect(Collectors.toList());
        assertEquals(List.of("Salam", "Khubi?"), page);

        BuddyMessage second = sara.last(MessagesLoadedEvent.class).getMessages().get(1);
        // Marking the second one seen leaves one unread, and Ali gets Seen for that message's id.
        sara.buddies.getMessageManager().markSeen(fromAli, second.getId());
        ServerRule.until(() -> sara.buddies.findBuddy("ali").getMessageMetaData().getUnreadCount() == 1
                && ali.last(MessageStatusEvent.class).getStatus() == MessageState.Seen);
        assertEquals(second.getId(), ali.last(MessageStatusEvent.class).getMessageId());
    }
}
