package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message actions and messages as the server sends them, read by MessageParser for the user "ali";
 * request entries read by ChatEntryMapper; and actions on messages the device does not have.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {
    BuddyClient ali;
    BuddyManager manager;

    @Before
    public void user() {
        ali = new BuddyClient();
        // The parser compares from and to against this user to tell own messages from the buddy's.
        ali.account.setUser(new UserProfile(1, "ali", true));
        manager = ali.buddies.buddyManager;
    }

    static Params message(long id, String from, String to, String text, long replyId) {
        Params p = new Params();
        p.putLong("id", id);
        p.putString("from", from);
        p.putString("to", to);
        p.putString("msg", text);
        // Time is in milliseconds, derived from the id: id 7 gives 7000.
        p.putLong("time", 1000L * id);
        // Status 2 reads back as MessageState.Delivered, as the reply below shows.
        p.putInt("status", 2);
        p.putBoolean("sys", false);
        p.putBoolean("edit", false);
        // rp2 is the id of the quoted message; 0 means no reply.
        p.putLong("rp2", replyId);
        return p;
    }

    static Params action(int type, String from, long id) {
        Params p = new Params();
        p.putInt("action-t", type);
        p.putString("from", from);
        p.putLong("id", id);
        return p;
    }

    @Test
    public void sentMessagesAndRepliesNameTheOtherSideAndTheQuote() {
        BuddyMessage own = MessageParser.parseMessage(message(7, "ali", "sara", "Salam", 0), manager);
        assertEquals("sara", own.getBuddy().getName());
        assertFalse(own.isFromBuddy());
        assertFalse(own.isReply());
        assertEquals(MediaType.None, own.getMedia().getType());
        // Stored so that the reply below, with rp2 7, can find its quote.
        manager.getStore2().storeMessage(own);

        Params send = action(0, "sara", 8);
        send.putChild("data", message(8, "sara", "ali", "Salam, khubi?", 7));
        TimedEntry entry = MessageParser.parseAction(send, manager);
        assertEquals(MessageAction.Send, entry.getType());
        BuddyMessage reply = (BuddyMessage) entry.getValue();
        assertTrue(reply.isFromBuddy());
        assertEquals(MessageState.Delivered, reply.getStatus());
        assertEquals("ali", reply.getReplyMessage().getFrom());
        assertEquals("Salam", reply.getReplyMessage().getMessage());
        // a reply to a message the device does not keep has no quote
        assertNull(MessageParser.parseMessage(message(9, "sara", "ali", "?", 5), manager).getReplyMessage());
    }

    @Test
    public void mediaSurvivesTheRoundTripAndAnEmptyExtraIsLeftOut() {
        Params p = message(3, "sara", "ali", "", 0);
        Params media = new Params();
        media.putString("id", "u1");
        media.putInt("media-t", MediaType.Voice.getValue());
        media.putInt("sv", 2);
        media.putInt("time", 4500);
        media.putInt("size", 900);
        media.putString("path", "a");
        p.putChild("media", media);
        BuddyMessage voice = MessageParser.parseMessage(p, manager);
        MediaInfo info = voice.getMedia();
        assertEquals(MediaType.Voice, info.getType());
        // The full path is sv/path/id: 2, a and u1 give "2/a/u1".
        assertEquals("2/a/u1", info.getMediaFullPath());
        // No "ext" was sent, so the extra reads as an empty string.
        assertEquals("", info.getExtra());
        assertTrue(voice.isSpecial());

        ResponseMap back = MessageParser.messageToBundle(voice);
        // An empty extra is not written back as an "ext" key.
        assertFalse(back.getChild("media").containsKey("ext"));
        // The "time" field carries the duration in both directions.
        assertEquals(4500, (int) MessageParser.parseMessage(back, manager).getMedia().getDuration());
        assertFalse(MessageParser.messageToBundle(MessageParser.parseMessage(message(4, "ali", "sara", "x", 0), manager)).containsKey("media"));
    }

    @Test
    public void editDeleteAndStatusActionsCarryTheirData() {
        Params edit = action(3, "sara", 8);
        edit.putString("data", "new text");
        assertEquals("new text", MessageParser.parseAction(edit, manager).getValue());

        Params delete = action(2, "sara", 0);
        // Both sides are copied into ArrayLists because the parsed value's collection type is not
        // fixed.
        List<Long> ids = new ArrayList<>(List.of(8L, 9L));
        delete.putLongList("data", ids);
        assertEquals(ids, new ArrayList<>((java.util.Collection<?>) MessageParser.parseAction(delete, manager).getValue()));

        TimedEntry seen = MessageParser.parseAction(action(1, "sara", 8), manager);
        assertEquals(MessageAction.Seen, seen.getType());
        assertNull(seen.getValue());
        assertEquals(MessageAction.Delivery, MessageParser.parseAction(action(4, "sara", 8), manager).getType());

        // an edit or delete of messages the device does not have changes nothing and tells no screen
        ali.router.commands.get("30.32").onResponse("30.32", edit);
        ali.router.commands.get("30.32").onResponse("30.32", delete);
        assertTrue(ali.events.isEmpty());
    }

    @Test
    public void requestsNameTheOtherSide() {
        Params sent = new Params();
        sent.putString("sender", "ali");
        sent.putString("receiver", "sara");
        sent.putString("buddy", "Sara");
        sent.putString("photo", "p1");
        sent.putLong("time", 5000L);
        Buddy outgoing = ChatEntryMapper.fromMessage(sent, ali.buddies);
        assertEquals("sara", outgoing.getName());
        assertTrue(outgoing.isOutgoing());
        assertEquals("Sara", outgoing.getDisplayName());
        // The "time" field becomes the entry's time: 5000 ms.
        assertEquals(5000L, outgoing.time.getTime());

        Params got = new Params();
        got.putString("sender", "reza");
        got.putString("receiver", "ali");
        // With no buddy, photo or time, the display name falls back to the sender, the avatar is
        // "" and the time is 0.
        Buddy incoming = ChatEntryMapper.fromMessage(got, ali.buddies);
        assertTrue(incoming.isIncoming());
        assertEquals("reza", incoming.getDisplayName());
        assertEquals("", incoming.getAvatar());
        assertEquals(0L, incoming.time.getTime());
    }
}
