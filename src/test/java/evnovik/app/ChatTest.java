package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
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
 * Two buddies chat through the stand-in server: messages both ways, a reply with its quote, typing, seen
 * and delivered marks, an edit and a delete that reach the other side, and the history kept on the device,
 * with what came while one was away.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    GameServer server;

    @Before
    public void start() throws Exception {
        server = ServerRule.start();
        server.users.add("ali", "secret", true).nickname = "Ali";
        server.users.add("sara", "secret", true).nickname = "Sara";
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    static BuddyMessage received(BuddyClient client, String content) throws Exception {
        ServerRule.until(() -> client.events.stream().anyMatch(e -> e instanceof NewMessageEvent
                && ((NewMessageEvent) e).getMessage().getContent().equals(content)));
        return client.events.stream().filter(e -> e instanceof NewMessageEvent).map(e -> ((NewMessageEvent) e).getMessage())
                .filter(m -> m.getContent().equals(content)).findFirst().get();
    }

    @Test
    public void buddiesChat() throws Exception {
        BuddyClient ali = BuddyClient.login("ali"), sara = BuddyClient.login("sara");
        BuddyStore aliChats = ali.buddies.getMessageManager(), saraChats = sara.buddies.getMessageManager();
        Buddy toSara = ali.buddies.getBuddy("sara"), toAli = sara.buddies.getBuddy("ali");

        aliChats.sendMessage(toSara, "Salam");
        BuddyMessage first = received(sara, "Salam");
        assertTrue(first.isFromBuddy());
        ServerRule.until(() -> ali.last(MessageStatusEvent.class) != null);
        assertEquals(MessageState.Delivered, ali.last(MessageStatusEvent.class).getStatus());
        assertEquals(1, sara.buddies.findBuddy("ali").getMessageMetaData().getUnreadCount());

        saraChats.sendTyping(toAli);
        ServerRule.until(() -> ali.last(FlaggedRequest.class) != null);
        assertTrue(ali.last(FlaggedRequest.class).isFlagged());
        saraChats.sendReply(toAli, first.getId(), "Salam, khubi?");
        BuddyMessage reply = received(ali, "Salam, khubi?");
        assertEquals("Salam", reply.getReplyMessage().getMessage());
        ServerRule.until(() -> !ali.last(FlaggedRequest.class).isFlagged());

        // seen marks go out batched, a second later
        aliChats.markSeen(toSara, reply.getId());
        ServerRule.until(() -> sara.last(MessageStatusEvent.class) != null && sara.last(MessageStatusEvent.class).getStatus() == MessageState.Seen);
        assertEquals(reply.getId(), sara.last(MessageStatusEvent.class).getMessageId());
        ServerRule.until(() -> ali.buddies.findBuddy("sara").getMessageMetaData().getUnreadCount() == 0);

        aliChats.editMessage(toSara, first.getId(), "Salam!");
        ServerRule.until(() -> sara.last(EditMessageEvent.class) != null);
        assertEquals("Salam!", sara.last(EditMessageEvent.class).getContent());
        aliChats.deleteMessages(toSara, Collections.singletonList(first.getId()), true);
        ServerRule.until(() -> sara.last(DeleteMessagesEvent.class) != null && ali.last(DeleteMessagesEvent.class) != null);

        // away: the message waits for the next login; the history is on the device
        sara.account.disconnect();
        ServerRule.until(() -> server.buddies.sessionOf("sara") == null);
        aliChats.sendMessage(toSara, "Kojayi?");
        BuddyClient back = BuddyClient.login("sara");
        assertEquals("Kojayi?", back.last(OfflineMessagesLoadedEvent.class).getMessages().get(0).getContent());
        back.buddies.getMessageManager().loadMessages(back.buddies.getBuddy("ali"), 0, 50);
        List<String> history = back.last(MessagesLoadedEvent.class).getMessages().stream().map(ChatEntry::getContent).collect(Collectors.toList());
        assertEquals(List.of("Salam, khubi?", "Kojayi?"), history);
        assertEquals(1, back.buddies.findBuddy("ali").getMessageMetaData().getUnreadCount());
    }
}
