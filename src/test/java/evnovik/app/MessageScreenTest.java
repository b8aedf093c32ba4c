package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import ir.evnovik.client.android.buddy.message.MessageActivity;
import ir.evnovik.client.android.support.SupportActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;

/**
 * The chat screen of the logged-in app ("ali") with his buddy "sara", a client of her own, through the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageScreenTest {
    static GameServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() throws Exception {
        server = ServerRule.start();
        server.users.add("ali", "secret", true).nickname = "Ali";
        server.users.add("sara", "secret", true).nickname = "Sara";
        // Each is added to the other's list, so both clients know the buddy.
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        BuddyClient.closeAll();
    }

    ActivityController<MessageActivity> open() throws Exception {
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class).putExtra("buddyName", "sara")).setup();
        ServerRule.until(() -> true);
        return chat;
    }

    List<String> shown(MessageActivity chat) {
        return ServerRule.texts(chat.findViewById(R.id.list));
    }

    /**
     * A depth-first search that returns the first CheckBox under the view, or null.
     */
    static android.widget.CheckBox checkBox(View view) {
        if (view instanceof android.widget.CheckBox) return (android.widget.CheckBox) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.CheckBox box = checkBox(((android.view.ViewGroup) view).getChildAt(i));
                if (box != null) return box;
            }
        return null;
    }

    /** The message shown with that text. */
    static BuddyMessage row(MessageActivity chat, String text) {
        // Matches on content only; null means no row has that text, which is how deletes are
        // checked.
        for (int i = 0; i < chat.messageList.getItemCount(); i++) {
            BuddyMessage message = chat.messageList.messageAdapter.getItem(i).getMessage();
            if (message.getContent().equals(text)) return message;
        }
        return null;
    }

    @Test
    public void buddiesChatBothWaysWithReplyTypingSeenEditDeleteAndHistory() throws Exception {
        MainActivityTest.login();
        BuddyClient sara = BuddyClient.login("sara");
        Buddy ali = sara.buddies.getBuddy("ali");
        ActivityController<MessageActivity> controller = open();
        MessageActivity chat = controller.get();
        chat.messageInput.setText("Salam");
        chat.findViewById(R.id.send).performClick();
        // The delivered label shows only after the server has taken the message.
        ServerRule.until(() -> shown(chat).contains("delivered"));
        BuddyMessage salam = ChatTest.received(sara, "Salam");

        sara.buddies.getMessageManager().sendTyping(ali);
        ServerRule.until(() -> chat.typingView.getVisibility() == View.VISIBLE);
        sara.buddies.getMessageManager().sendReply(ali, salam.getId(), "Khubi?");
        // Sara's message arriving also hides her typing mark.
        ServerRule.until(() -> shown(chat).contains("Khubi?") && chat.typingView.getVisibility() != View.VISIBLE);
        List<String> texts = shown(chat);
        // the reply shows the message it answers, with who wrote it
        assertEquals("Salam", texts.get(texts.indexOf("Khubi?") - 1));
        assertEquals("Ali", texts.get(texts.indexOf("Khubi?") - 2));
        // Ali answers her from the reply header
        chat.onReply(row(chat, "Khubi?"));
        chat.messageInput.setText("Merci");
        chat.findViewById(R.id.send).performClick();
        assertEquals("Khubi?", ChatTest.received(sara, "Merci").getReplyMessage().getMessage());
        // the screen saw it: the seen mark reaches Sara, hers reaches the screen
        ServerRule.until(() -> sara.last(MessageStatusEvent.class) != null && sara.last(MessageStatusEvent.class).getStatus() == MessageState.Seen);
        sara.buddies.getMessageManager().markSeen(ali, salam.getId());
        ServerRule.until(() -> shown(chat).contains("seen"));
        MainActivityTest.picture(chat.getWindow().getDecorView(), "chat");

        chat.onEdit(row(chat, "Salam"));
        chat.messageInput.setText("Salam!");
        chat.findViewById(R.id.send).performClick();
        ServerRule.until(() -> sara.last(EditMessageEvent.class) != null && shown(chat).contains("Salam!"));
        // An edited message keeps its seen label and gains an edited mark.
        assertTrue(shown(chat).contains("seen edited"));

        chat.onDelete(row(chat, "Khubi?"));
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's box is ticked before confirming; Sara's client then gets the delete.
        checkBox(dialog.getWindow().getDecorView()).setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.until(() -> sara.last(DeleteMessagesEvent.class) != null && row(chat, "Khubi?") == null);

        // away and back: the chat is kept on the device
        controller.pause().stop().destroy();
        MessageActivity again = open().get();
        ServerRule.until(() -> shown(again).containsAll(List.of("Salam!", "Merci")));
        // The deleted message stays gone after the reload.
        assertTrue(row(again, "Khubi?") == null);
    }

    @Test
    public void messagesInTheChatWhenItOpensAreMarkedSeen() throws Exception {
        MainActivityTest.login();
        BuddyClient sara = BuddyClient.login("sara");
        sara.buddies.getMessageManager().sendMessage(sara.buddies.getBuddy("ali"), "Salam");
        BuddyMessage salam = ChatTest.received(sara, "Salam");
        // The app's unread count is waited for, so the message is there before the chat opens.
        ServerRule.until(() -> AppHelper.getServices(app).getBuddyManager().findBuddy("sara").getMessageMetaData().getUnreadCount() > 0);

        open();
        ServerRule.until(() -> sara.last(MessageStatusEvent.class) != null && sara.last(MessageStatusEvent.class).getStatus() == MessageState.Seen);
        // The seen mark names Sara's message.
        assertEquals(salam.getId(), sara.last(MessageStatusEvent.class).getMessageId());
    }

    @Test
    public void supportMessageReachesTheServerAndStandsInTheOfficialChat() throws Exception {
        MainActivityTest.login().navigateTo(R.id.nav_contact_us);
        // The contact menu starts the support form; this consumes that intent.
        Intent form = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, form).setup().get();
        ((android.widget.EditText) support.findViewById(R.id.text)).setText("My game froze");
        support.findViewById(R.id.send).performClick();
        // The support text goes to buddy "0", the same name the next screen opens.
        ServerRule.until(() -> server.buddies.messages.values().stream().anyMatch(m -> m.to.equals("0") && m.text.equals("My game froze")));

        // After sending, the form starts the chat with buddy "0".
        Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("buddyName"));
        MessageActivity official = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        // the team answers: a row of its own under the official name, and the message sent shows once
        server.buddies.send(SupportActivity.SUPPORT_BUDDY, "ali", "We are on it", 0);
        ServerRule.until(() -> shown(official).contains("We are on it"));
        List<String> texts = shown(official);
        // The sent message shows once, not once from the send and again from the server.
        assertEquals(1, Collections.frequency(texts, "My game froze"));
        // The team's answer sits under the official name, not under "0".
        assertEquals(app.getString(R.string.buddy_evnovik_official), texts.get(texts.indexOf("We are on it") - 1));
        assertTrue(AppHelper.getServices(app).getBuddyManager().getBuddies().stream().anyMatch(Buddy::isOfficial));
    }
}
