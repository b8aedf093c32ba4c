/*
 * Shows a full-screen popup over the activity's content view with the room's chat: a message list,
 * a text box with an emoji picker, a send button and a mic control. The constructor calls
 * setUpViews once to inflate and wire the views; show then displays the popup and, when chat is
 * enabled, focuses the input and raises the keyboard. Room data comes from the AppServices
 * session: refreshMessages reloads the whole list, and while register is in effect the @Subscribe
 * methods apply new messages, settings changes and users entering and leaving. InputObserver
 * switches between the send button and the mic icon as the text and the mic state change.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import ir.evnovik.client.android.util.widget.ReplyInputHeaderView;
import org.greenrobot.eventbus.Subscribe;

public class ChatInputPopup extends PopupWindow
{
	public final Activity activity;
	public final AppServices session;
	public final View anchorView;

	public RecyclerView messageList;
	public EmojiEditText messageInput;
	public ImageButton emojiButton;
	public ImageButton sendButton;
	public ReplyInputHeaderView replyHeader;
	public View chatInputView;
	public View chatDisabledHint;
	public ChatMessageAdapter messageAdapter;
	public MicController inputStateController;

	public ChatInputPopup(Activity activity, RoomVoiceManager voiceManager) {
		super(activity);
		this.activity = activity;
		this.session = AppHelper.getServices(activity);
		// anchorView has to be set before setUpViews runs, because setUpViews hands it to the
		// emoji popup as its root view.
		this.anchorView = activity.findViewById(android.R.id.content);

		setUpViews(activity, voiceManager);

		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setInputMethodMode(INPUT_METHOD_NEEDED);

		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
	}

	public final void setUpViews(Activity activity, RoomVoiceManager voiceManager) {
		View view = LayoutInflater.from(activity).inflate(R.layout.widget_room_chat, null, false);
		setContentView(view);

		messageList = view.findViewById(R.id.message_list);
		messageInput = view.findViewById(R.id.msg);
		emojiButton = view.findViewById(R.id.emoji);
		sendButton = view.findViewById(R.id.send);
		replyHeader = view.findViewById(R.id.quote_input);
		chatInputView = view.findViewById(R.id.chat_input);
		chatDisabledHint = view.findViewById(R.id.chat_disabled_hint);

		EmojiPopup emojiPopup =
			EmojiPopup.Builder
				.fromRootView(anchorView)
				.e(view)
				.setOnEmojiPopupShownListener(this::showKeyboardIcon)
				.setOnEmojiPopupDismissListener(this::showEmojiIcon)
				.build(messageInput);

		// Hide keyboard and dismiss the popup from the message list
		messageList.addOnItemTouchListener(new ListDismissListener(() -> hideKeyboardAndDismiss(emojiPopup)));
		emojiButton.setOnClickListener(v -> emojiPopup.toggle());

		// Setup message list
		messageAdapter = new ChatMessageAdapter(messageList, replyHeader);

		// Set up send button
		sendButton.setOnClickListener(this::onSendClicked);

		// Set up scroll to bottom button
		FloatingActionButton fabScrollButton = view.findViewById(R.id.fabGoDown);
		messageList.addOnScrollListener(new FabScrollListener(fabScrollButton));
		fabScrollButton.setOnClickListener(this::scrollToBottom);

		// Set up user action dialog
		messageAdapter.setOnUserClickListener(ua -> {
			UserActionFragment.createEmpty(ua.getSender().getId(), ua.getSender().getName())
				.show(((AppCompatActivity) activity).getSupportFragmentManager(), "user_action");
		});
		messageList.addOnScrollListener(new MessageListScrollListener(messageList));

		// Set up mic and input observer
		inputStateController = new MicController(view, session.getRoom(), voiceManager);
		// The observer is not stored: its constructor registers it as the mic controller's state
		// listener, so it must be built after inputStateController.
		new InputObserver();

	}

	public void show() {
		// Without a window token the content view is not attached yet, so showAtLocation cannot be
		// used; a second call while the popup is showing does nothing.
		if (isShowing() || anchorView.getWindowToken() == null) return;
		setBackgroundDrawable(new BitmapDrawable());
		showAtLocation(anchorView, 0, 0, 0);
		focusInputIfEnabled();
	}

	public final void focusInputIfEnabled() {
		boolean chatEnabled = session.getRoom().getRoomSettings().isChatEnabled();
		if (!chatEnabled) return;
		messageInput.requestFocus();
		messageInput.postDelayed(this::showKeyboard, 100);
	}

	public class InputObserver implements MicController.StateListener {

		/**
		 * Holds the last value passed to onVisibilityChanged; it stays false until the mic
		 * controller reports a change.
		 */
		public boolean hidden;

		public InputObserver() {
			inputStateController.setStateListener(this);
			// hidden is still false here, so the send button starts out visible.
			sendButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
			messageInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// When hidden is set, an empty input shows the mic icon in place of the send
					// button and any text swaps them; otherwise send stays visible and the mic
					// icon stays gone whatever the text.
					if (hidden) {
						if (s.length() == 0) {
							inputStateController.getMicIcon().setVisibility(View.VISIBLE);
							sendButton.setVisibility(View.INVISIBLE);
						} else {
							inputStateController.getMicIcon().setVisibility(View.GONE);
							sendButton.setVisibility(View.VISIBLE);
						}
					} else {
						sendButton.setVisibility(View.VISIBLE);
						inputStateController.getMicIcon().setVisibility(View.GONE);

					}
				}
				@Override
				public void afterTextChanged(Editable s) { }
			});
		}

		@Override
		public void onVisibilityChanged(boolean hidden) {
			this.hidden = hidden;
			CharSequence input = messageInput.getText();
			// Returns early on null text, which leaves hidden updated but the visibilities
			// untouched.
			if (input == null) {
				return;
			}
			// Only an empty input changes the send button; when text is present the mic icon is
			// just hidden, and the send button is left as it was.
			if (input.length() == 0) {
				sendButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
			} else {
				inputStateController.getMicIcon().setVisibility(View.GONE);
			}
		}
	};

	public final void hideKeyboard() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(messageInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public final void showKeyboard() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
	}


	@Subscribe
	public void onNewRoomMessage(ValueWrapper v) {
		messageAdapter.addMessage(v.getInner());
	}

	@Subscribe
	public void onSettingsUpdate(RoomSettingsEvent event) {
		updateInputVisibility();
	}

	@Subscribe
	public void onUserEnter(UserEnterEvent event) {
		messageAdapter.onUserEnter(event.getUser());
	}

	@Subscribe
	public void onUserExit(UserExitEvent event) {
		messageAdapter.onUserExit(event.getUser());
	}

	public final void showKeyboardIcon() {
		emojiButton.setImageResource(R.drawable.ic_keyboard);
	}

	public final void showEmojiIcon() {
		emojiButton.setImageResource(R.drawable.ic_insert_emoticon_black_24dp);
	}

	public final void dismissPicker(EmojiPopup emojiPopup) {
		dismiss();
		emojiPopup.dismiss();
	}

	public final void hideKeyboardAndDismiss(EmojiPopup emojiPopup) {
		hideKeyboard();
		// The keyboard is hidden first, and dismissing both popups is posted to the list's message
		// queue, so it runs after the current touch event has been handled.
		messageList.post(() -> dismissPicker(emojiPopup));
	}

	public final void onSendClicked(View view) {
		sendMessage();
	}

	public final void scrollToBottom(View view) {
		messageList.smoothScrollToPosition(messageList.getAdapter().getItemCount() - 1);
	}

	public void refreshMessages() {
		// Replaces the adapter's messages with the room's full list, then brings input and mic
		// visibility in line with the current settings.
		messageAdapter.setMessages(session.getRoom().getMessages());
		updateInputVisibility();
		inputStateController.refreshVisibility();
	}

	public final void sendMessage() {
		String msg = messageInput.getText().toString().trim();
		// The text is trimmed, so whitespace-only input is not sent, yet the box is cleared and
		// the reply header hidden in every case; reply id 0 is passed when no reply is in
		// progress.
		if (!msg.equals("")) {
			session.getRoom().sendMessage(msg, replyHeader.isReplying() ? replyHeader.getMessageId() : 0);
		}
		messageInput.setText("");
		replyHeader.hide();
	}

	/**
	 * Registers both this popup and the mic controller; unregister removes the same pair.
	 */
	public void register() {
		session.getEventBus().register(this);
		session.getEventBus().register(inputStateController);
	}

	public void unregister() {
		session.getEventBus().unregister(this);
		session.getEventBus().unregister(inputStateController);
	}

	public final void updateInputVisibility() {
		boolean chatEnabled = session.getRoom().getRoomSettings().isChatEnabled();
		if (chatEnabled) {
			chatInputView.setVisibility(View.VISIBLE);
			chatDisabledHint.setVisibility(View.GONE);
		} else {
			// INVISIBLE rather than GONE keeps the input row's space in the layout while the hint
			// is shown.
			chatInputView.setVisibility(View.INVISIBLE);
			chatDisabledHint.setVisibility(View.VISIBLE);
		}
	}
}
