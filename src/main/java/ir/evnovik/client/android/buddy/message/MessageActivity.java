/*
 * Runs the chat screen for one buddy, the one named by the "buddyName" intent extra. onCreate
 * builds the views and the chat helpers once, and every resume runs bindBuddy again: it looks up
 * the buddy and hands it to the composer, the attachment sender and the message list, then loads
 * messages. Actions such as send, reply, edit, delete, typing and seen go to the buddy manager's
 * message manager. The @Subscribe handlers react only to events about the current buddy.
 * setupInsets keeps the chat content above the soft keyboard, using padding on older releases and
 * a translation animation on API 35 and newer.
 */
package ir.evnovik.client.android.buddy.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tougee.recorderview.AudioRecordView;
import com.vanniktech.emoji.EmojiPopup;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.util.widget.PresenceView;
import ir.evnovik.client.android.util.widget.ReplyInputHeaderView;

import java.util.Collections;
import java.util.List;

import evnovik.app.AlertDialog;
import evnovik.app.AppBaseActivity;
import evnovik.app.AppHelper;
import evnovik.app.AttachmentsListener;
import evnovik.app.BackCallback;
import evnovik.app.Buddy;
import evnovik.app.BuddyMessage;
import evnovik.app.BuddyRemovedEvent;
import evnovik.app.BuddyUpdatedEvent;
import evnovik.app.ColorUtils;
import evnovik.app.DialogAction;
import evnovik.app.FlaggedRequest;
import evnovik.app.ImageMessageSender;

import evnovik.app.LifecycleListener;
import evnovik.app.MessageActionListener;
import evnovik.app.MessageComposer;
import evnovik.app.MessageListAdapter;
import evnovik.app.MessagePreview;
import evnovik.app.MessagesLoadedEvent;
import evnovik.app.R;
import evnovik.app.ScrollDownController;
import evnovik.app.SearchInputWatcher;

import evnovik.app.VoicePlayback;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends AppBaseActivity implements
        LifecycleListener,
        MessageActionListener,
        AttachmentsListener {
    public Buddy buddy;
    public ImageView avatarView;
    public PresenceView presenceView;
    public TextView nameView;
    public View typingView;
    public EditText messageInput;
    public MessageComposer messageComposer;
    public MessageListAdapter messageList;
    public AudioRecordView recordView;
    public EmojiPopup emojiPopup;
    public ImageButton emojiButton;
    public ScrollDownController scrollDown;
    public ImageMessageSender attachMenu;
    public ReplyInputHeaderView replyHeader;

    /**
     * Order matters here. initToolbarAndViews assigns replyHeader and recordView, and
     * initChatComponents passes both into the MessageComposer constructor. If the two calls were
     * swapped, the composer would receive null views.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setupActivity() {
        setContentView(R.layout.activity_message);
        getWindow().setBackgroundDrawable(ColorUtils.getDrawable(this, R.drawable.bg_chat2));

        initToolbarAndViews();
        initChatComponents();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        setupBackPressed();
    }

    /**
     * The first back press while a reply or edit header is showing only closes that header. Any
     * other back press disables this callback and dispatches again, so the next handler or the
     * default behaviour runs.
     */
    private void setupBackPressed() {
        // Add callback handler
        BackCallback backCallback = new BackCallback(true) {
            @Override
            public void handleBackPress() {
                if (replyHeader.isVisible()) {
                    replyHeader.hide();
                    return;
                }
                // Disable this callback so the dispatcher falls back to the default behavior
                setEnabled(false);
                // Trigger the default back behavior
                getOnBackPressedDispatcher().onBackPressed();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Calls bindBuddy on every resume, so the chat helpers are pointed at a freshly looked-up
     * Buddy object and messages are loaded again.
     */
    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        bindBuddy();
    }

    /**
     * Focus is requested at once, but the keyboard is shown through a runnable posted on the input
     * view 100 ms later.
     */
    public final void focusInput() {
        messageInput.requestFocus();
        messageInput.postDelayed(this::showKeyboard, 100);
    }

    /**
     * Reads the name that BuddyListActivity.openChat stores and looks the buddy up in the buddy
     * manager by that name.
     */
    public final Buddy getBuddyFromIntent() {
        Intent intent = getIntent();
        String buddyName = intent.getStringExtra("buddyName");
        return client.getBuddyManager().getBuddy(buddyName);
    }

    /**
     * Relies on replyHeader and recordView being assigned already. The composer's session host is
     * passed to the list adapter, and setting the item animator to null turns off the
     * RecyclerView's add and change animations.
     */
    public final void initChatComponents() {
        RecyclerView messageListView = findViewById(R.id.list);
        FloatingActionButton fabGoDown = findViewById(R.id.fabGoDown);

        messageComposer = new MessageComposer(client,
                replyHeader, recordView,
                client.getSessionStore());
        attachMenu = new ImageMessageSender(this, findViewById(R.id.attach));
        messageList = new MessageListAdapter(client,
                messageListView,
                messageComposer.getSessionHost(),
                this);
        scrollDown = new ScrollDownController(messageListView, fabGoDown, this);
        messageListView.setItemAnimator(null);
    }

    public final void initToolbarAndViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        ViewGroup rootLayout = findViewById(R.id.root);
        avatarView = findViewById(R.id.avatar);
        presenceView = findViewById(R.id.presence);
        nameView = findViewById(R.id.name);
        typingView = findViewById(R.id.typing);

        messageInput = findViewById(R.id.msg);

        emojiButton = findViewById(R.id.emoji);
        emojiButton.setColorFilter(ColorUtils.getColor(MessageActivity.this, R.color.emoji_icons), PorterDuff.Mode.SRC_IN);
        emojiButton.setOnClickListener(this::onEmojiClick);
        presenceView.setAvatarImageView(avatarView);

        ImageView sendButton = findViewById(R.id.send);
        ImageView attachButton = findViewById(R.id.attach);

        new SearchInputWatcher(messageInput, sendButton, this);
        recordView = findViewById(R.id.record_view);
        // Swaps the input row between voice mode and send mode based on whether the text is empty.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With empty text, the record and attach controls return and send becomes
                // INVISIBLE, which keeps its space. With any text, record and attach are GONE and
                // only send shows.
                if (s.length() == 0) {

                    recordView.setVisibility(View.VISIBLE);
                    attachButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.INVISIBLE);
                } else {
                    recordView.setVisibility(View.GONE);
                    attachButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The popup's shown and dismissed listeners switch the emoji button between the keyboard
        // icon and the emoji icon, so the button always offers the other input mode.
        emojiPopup = EmojiPopup.Builder
                .fromRootView(rootLayout)
                .setOnEmojiPopupShownListener(this::showKeyboardIcon)
                .setOnEmojiPopupDismissListener(this::showEmojiIcon)
                .build(messageInput);

        replyHeader = findViewById(R.id.quote_input);
        // Runs last, after all views of this layout have been looked up.
        setupInsets();
    }

    public final void showKeyboard() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // SHOW_IMPLICIT asks for the keyboard as a non-explicit request, so the system may decline
        // it.
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void onEmojiClick(View v) {

        emojiPopup.toggle();

    }

    /**
     * Puts the header in reply mode with the message id, the sender's display name and a short
     * preview. onSend checks that mode to send a reply instead of a plain message.
     */
    @Override
    public void onReply(BuddyMessage msg) {
        focusInput();
        replyHeader.showReply(msg.getId(),
                msg.getBuddy().getDisplayName(),
                MessagePreview.getSummary(this, msg));
    }

    public final void showKeyboardIcon() {
        emojiButton.setImageResource(R.drawable.ic_keyboard);
    }

    public final void showEmojiIcon() {
        emojiButton.setImageResource(R.drawable.ic_insert_emoticon_black_24dp);
    }

    /**
     * A single delete goes through the same confirmation dialog as a multi-message delete, as a
     * list with one id.
     */
    @Override
    public void onDelete(BuddyMessage msg) {
        onDeleteMessages(Collections.singletonList(msg.getId()));
    }

    /**
     * checkState[0] holds the dialog's "delete for both" checkbox value. It is passed on as the
     * last argument to the message manager.
     */
    public final void deleteMessages(List<Long> messageIds, boolean[] checkState, AlertDialog dialog, DialogAction w) {
        client.getBuddyManager().getMessageManager().deleteMessages(buddy, messageIds, checkState[0]);
    }

    @Override
    public void onMarkAllRead() {
        client.getBuddyManager().getMessageManager().markAllRead(buddy);
    }

    /**
     * Points every chat helper at the buddy from the intent before loading messages. For official
     * buddies, the message input and the recorder are hidden, so the chat cannot be written to.
     */
    public final void bindBuddy() {
        buddy = getBuddyFromIntent();

        messageComposer.setListener(buddy);
        attachMenu.setSession(buddy);
        messageList.setChat(buddy);
        updateHeader();
        messageList.loadMessages();

        if (buddy.isOfficial()) {
            findViewById(R.id.message_input).setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the old text into the input with the cursor at the end, then sets the header to edit
     * mode. onSend reads that mode and calls editMessage with the stored id.
     */
    @Override
    public void onEdit(BuddyMessage msg) {
        messageInput.setText(msg.getContent());
        messageInput.setSelection(messageInput.length());
        focusInput();
        replyHeader.showEdit(msg.getId(),
                MessagePreview.getSummary(this, msg));
    }

    /**
     * Bottom padding differs by release. Below API 35, the padding is the larger of the keyboard
     * and navigation-bar insets; with a keyboard of 800 px and a navigation bar of 48 px, that
     * gives 800. On API 35 and newer, the padding is only the navigation inset, 48, and the
     * animation callback below moves the content up for the keyboard.
     */
    public final void setupInsets() {
        final View contentRoot = findViewById(R.id.chat_content_container);

        contentRoot.setOnApplyWindowInsetsListener((v, insets) -> {
            Insets navInsets = insets.getInsets(WindowInsets.Type.navigationBars());
            Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());

            int bottomPadding;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                bottomPadding = navInsets.bottom;
            else
                bottomPadding = Math.max(imeInsets.bottom, navInsets.bottom);

            v.setPadding(
                    v.getPaddingLeft(),
                    v.getPaddingTop(),
                    v.getPaddingRight(),
                    bottomPadding
            );

            // The insets are returned unchanged, so views further down still receive them.
            return insets;
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Dispatch mode 0 is DISPATCH_MODE_STOP, so child views of contentRoot do not get
            // these animation callbacks.
            contentRoot.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(0) {
                // The navigation-bar height captured in onPrepare before each keyboard animation.
                // It is subtracted because the padding already covers that part.
                private int savedNavBottom;

                @Override
                public void onEnd(WindowInsetsAnimation animation) {
                    // Sets the final position from the settled root insets, so the content ends up
                    // in the right place whatever the last progress frame was. Nothing changes
                    // when the view has no root insets.
                    WindowInsets rootInsets = contentRoot.getRootWindowInsets();
                    if (rootInsets != null) {
                        int finalImeBottom = rootInsets.getInsets(WindowInsets.Type.ime()).bottom;
                        int difference = finalImeBottom - savedNavBottom;

                        float targetTranslation = difference > 0 ? -difference : 0f;

                        contentRoot.setTranslationY(targetTranslation);
                    }
                    super.onEnd(animation);
                }

                @Override
                public void onPrepare(WindowInsetsAnimation animation) {
                    WindowInsets rootInsets = contentRoot.getRootWindowInsets();
                    if (rootInsets != null) {
                        savedNavBottom = rootInsets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                    }
                    super.onPrepare(animation);
                }

                // Each frame moves the content up by the keyboard height minus the saved
                // navigation height. For example, a keyboard of 400 with a bar of 48 gives a
                // translation of -352. A keyboard at 0 gives -48, which is clamped to 0.
                @Override
                public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
                    int currentImeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom;

                    int difference = currentImeBottom - savedNavBottom;

                    if (difference > 0) {
                        contentRoot.setTranslationY(-difference);
                    } else {
                        contentRoot.setTranslationY(0f);
                    }

                    return insets;
                }
            });
        }
    }

    @Override
    public void onScrolledDown() {
    }

    @Override
    public void onTypingStopped() {
        // the buddy sees the typing line go once the user stops typing or leaves
        client.getBuddyManager().getMessageManager().notifyOffline(buddy);
    }

    /**
     * The official buddy always shows the app's launcher icon and a fixed name with presence
     * hidden. Other buddies show their loaded avatar, display name and presence state.
     */
    public final void updateHeader() {
        if (buddy.isOfficial()) {
            avatarView.setImageResource(R.mipmap.ic_launcher_round);
            nameView.setText(R.string.buddy_evnovik_official);
            presenceView.setVisibility(View.GONE);
        } else {
            AppHelper.getImageLoader(this).load
                    (buddy.getAvatar(),
                            avatarView);
            nameView.setText(buddy.getDisplayName());
            presenceView.setPresence(buddy.getPresence());
        }
    }

    @Override
    public void onSend(String messageText) {
        // Reply mode is checked before edit mode. After a reply or edit, the header is hidden, so
        // the next send is a plain message again.
        if (replyHeader.isReplying()) {
            client.getBuddyManager().getMessageManager().sendReply(buddy,
                    replyHeader.getMessageId(),
                    messageText);
            replyHeader.hide();
        } else if (replyHeader.isEditing()) {
            client.getBuddyManager().getMessageManager().editMessage(buddy, replyHeader.getMessageId(), messageText);
            replyHeader.hide();
        } else
            client.getBuddyManager().getMessageManager().sendMessage(buddy, messageText);
    }

    @Override
    public void onMessageSeen(BuddyMessage msg) {
        // Silently does nothing when the buddy, the message or its id is missing.
        if (buddy != null && msg != null && msg.getId() != null)
            client.getBuddyManager().getMessageManager().markSeen(buddy, msg.getId());
    }

    @Override
    public void onDeleteMessages(List<Long> messageIds) {

        // A one-element array, because the checkbox lambda can only capture effectively final
        // locals yet must record the choice. It starts as false, matching the checkbox's initial
        // state.
        final boolean[] checked = {false};
        new AlertDialog.Builder(MessageActivity.this)
                .title(R.string.dialog_delete_message_title)
                .content(R.string.dialog_delete_message_content)
                .checkBoxPrompt(getString(R.string.dialog_delete_message_both), false, (dialog, isChecked) -> checked[0] = isChecked)
                .positiveText(R.string.dialog_yes)
                .negativeText(R.string.dialog_no)
                .onPositive((dialog, which) -> deleteMessages(messageIds, checked, dialog, which))
                .build()
                .show();
    }

    @Override
    public void onLoadMore() {
        // Asks for 50 messages, passing the oldest message id the list currently holds.
        client.getBuddyManager().getMessageManager().loadMessages(buddy, messageList.getOldestMessageId(), 50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the attachment sender, which handles results from the pickers it
        // started.
        attachMenu.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onBuddyRemove(BuddyRemovedEvent event) {
        // Closes the chat when its own buddy is removed, comparing with Buddy.equals.
        if (event.getBuddy().equals(buddy))
            finish();
    }

    @Subscribe
    public void onBuddyTyping(FlaggedRequest flaggedRequest) {
        // Uses INVISIBLE rather than GONE so the header keeps its layout while the typing
        // indicator comes and goes.
        if (flaggedRequest.getBuddy().equals(buddy))
            typingView.setVisibility(flaggedRequest.isFlagged() ? View.VISIBLE
                    : View.INVISIBLE);
    }

    @Subscribe
    public void onBuddyUpdate(BuddyUpdatedEvent event) {
        if (event.getBuddy().equals(buddy)) {
            // Keeps the event's Buddy object so that updateHeader reads the new avatar, name and
            // presence.
            buddy = event.getBuddy();
            updateHeader();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips setup when the base class already finished the activity during onCreate.
        if (isFinishing())
            return;
        setupActivity();
    }

    @Subscribe
    public void onMessagesLoaded(MessagesLoadedEvent event) {
        if (event.getBuddy().equals(buddy))
            scrollDown.onMessagesLoaded(event.getMessages());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the toolbar's up button through the back dispatcher, so it also closes an open
        // reply or edit header first.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen sends the typing-stopped notice and stops any voice message that is
        // playing.
        onTypingStopped();
        VoicePlayback.stop();
    }

    @Override
    public void onTyping() {
        client.getBuddyManager().getMessageManager().sendTyping(buddy);
    }

    /**
     * Besides the activity itself, every object returned by messageList.asArray is registered on
     * the client's event bus. onStopListening unregisters the same objects, so the two methods
     * must stay paired.
     */
    @Override
    public void onStartListening() {
        super.onStartListening();
        for (Object event : messageList.asArray())
            client.getEventBus()
                    .register(event);
    }

    public boolean subscribesToEvents() {
        return true;
    }

    @Override
    public void onStopListening() {
        super.onStopListening();

        for (Object event : messageList.asArray())
            client.getEventBus()
                    .unregister(event);
    }
}
