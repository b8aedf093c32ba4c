/*
 * Shows one buddy's chat in a RecyclerView and keeps it current from EventBus events. The
 * constructor wires the layout manager, menus, adapters and image gallery; setChat has to be
 * called before events arrive, since isCurrentChat dereferences chat. Messages arrive in two ways:
 * loadMessages appends the message manager's stored history after the last shown message, or, when
 * the list is empty, requests older history, which comes back through onMessagesLoaded and is
 * prepended. Adding and removing messages also updates the gallery's image list, so it follows the
 * order of the messages shown.
 */
package evnovik.app;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.buddy.message.managers.list.seen.SeenAwareLayoutManager;
import ir.evnovik.common.buddylist.model.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class MessageListAdapter implements StringResolver, AdapterBase.ItemLongClickListener<MessageItem>
{
    public final AppServices session;
    public final RecyclerView recyclerView;

    public Buddy chat;

    public ItemAdapter<MessageItem> messageAdapter;
    public LinearLayoutManager      layoutManager;

    public ImageGallery imageAdapter;

    public final MediaCache mediaLoader;

    public final MessageActionListener actionListener;

    public MessageListAdapter(
            AppServices session, 
            RecyclerView recyclerView,
            MediaCache mediaLoader,
            MessageActionListener actionListener)
    {
        this.session = session;
        this.recyclerView = recyclerView;

        this.mediaLoader = mediaLoader;
        this.actionListener = actionListener;

        initialize();
    }

    public static MessageActionListener getActionListener(MessageListAdapter adapter)
    {
        return adapter.actionListener;
    }

    @Override
    public String resolve(String string)
    {
        // the user's own messages show his nickname, the buddy's his, the support team's its official name
        if (string.equals(session.getAccount().getUsername()))
            return session.getAccount().getNickname();
        // Any other name is looked up as a buddy; official buddies show a fixed string instead of
        // their display name.
        Buddy buddy = session.getBuddyManager().getBuddy(string);
        return buddy.isOfficial() ? recyclerView.getContext().getString(R.string.buddy_evnovik_official) : buddy.getDisplayName();
    }

    public final void initialize()
    {
        messageAdapter = new ItemAdapter<>();
        // Stable ids are set before initAdapter attaches the adapter to the RecyclerView and so
        // registers observers; RecyclerView rejects this change once observers exist.
        messageAdapter.setHasStableIds(true);

        messageAdapter.setOnItemLongClickListener(this);

        initLayoutManager();
        initMessageMenu();
        initAdapter();
        initScrollLoader();

        // Built after the adapter wiring but still within the constructor, so appendMessage and
        // createItem always find it.
        imageAdapter = new ImageGallery(
                recyclerView.getContext(),
                mediaLoader,
                this);
    }

    public final void initMessageMenu()
    {
        new MessageMenu(
                recyclerView.getContext(),
                messageAdapter,
                actionListener);
    }

    public final void initLayoutManager()
    {
        // Positions reported by the layout manager are passed to onItemPrimaryAction, which
        // reports that message as seen.
        layoutManager = new SeenAwareLayoutManager(
                recyclerView.getContext(),
                position -> onItemPrimaryAction(position));

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest messages at the bottom of the view.
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
    }

    public final void onItemPrimaryAction(int position)
    {
        BuddyMessage message = messageAdapter.getItem(position).getMessage();
        actionListener.onMessageSeen(message);
    }

    public final void onItemSecondaryAction(int position)
    {
        BuddyMessage message = messageAdapter.getItem(position).getMessage();
        actionListener.onReply(message);
    }

    public final void initScrollLoader()
    {
        // Swiping a row replies to its message; the click hook is attached to the message adapter.
        new SwipeActionHelper(
                recyclerView,
                position -> onItemSecondaryAction(position));
        messageAdapter.addEventHook(new MessageClickHandler(recyclerView));
    }

    public final void initAdapter()
    {
        SystemMessageAdapter systemAdapter = new SystemMessageAdapter();

        // The RecyclerView gets the system adapter's wrapper around messageAdapter, not
        // messageAdapter itself.
        recyclerView.setAdapter(systemAdapter.wrap(messageAdapter));

        HeaderDecoration scrollLoader =
                new HeaderDecoration(systemAdapter);
        recyclerView.addItemDecoration(scrollLoader);

        // Headers are invalidated only on a full onChanged notification; range notifications do
        // not reach this observer.
        systemAdapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver()
                {
                    @Override
                    public void onChanged()
                    {
                        scrollLoader.invalidateHeaders();
                    }
                });
    }

    public void loadMessages()
    {
        // getLastMessage returns null on an empty list, which selects the history request;
        // otherwise the manager's history for the last shown message's date is appended.
        ChatEntry last = getLastMessage();

        // Posting defers the request to a later pass of the current thread's looper instead of
        // running it inside this call.
        if (last == null)
            new Handler().post(() -> requestHistory());
        else
            addMessages(session.getBuddyManager().getMessageManager().getHistory(chat, last.getDate()));
    }

    private void requestHistory()
    {
        // The newest 50 before the oldest shown: a message that its new-message event appended
        // meanwhile is not read again.
        session.getBuddyManager().getMessageManager().loadMessages(
                chat,
                getOldestMessageId(),
                50);
    }

    public final void addMessages(List<BuddyMessage> messages)
    {
        for (BuddyMessage message : messages)
            appendMessage(message);
    }

    public final void appendMessage(BuddyMessage message)
    {
        // The current last message is read before the add, so createItem compares the new message
        // against the one directly above it.
        messageAdapter
                .addItem(createItem(message, getLastMessage()));

        // Images are also appended to the gallery, keeping its order the same as the list's.
        if (message.getMedia().getType() == MediaType.Image)
        {
            imageAdapter.getImages().add(message);
            imageAdapter.refresh();
        }
    }

    private void showMessages(List<BuddyMessage> messages)
    {
        List<MessageItem> items = new ArrayList<>();
        List<BuddyMessage> images = new ArrayList<>();

        BuddyMessage previous = null;

        // previous chains only within the batch; the first item gets null and so always shows its
        // sender. Directions in, in, out give showSender true, false, true.
        for (BuddyMessage message : messages)
        {
            items.add(createItem(message, previous));

            if (message.getMedia().getType() == MediaType.Image)
                images.add(message);

            previous = message;
        }

        // The batch goes in at index 0, ahead of everything shown, and its images go in at the
        // front of the gallery.
        messageAdapter.addAll(0, items);
        imageAdapter.getImages().addAll(0, images);
        imageAdapter.refresh();
    }

    public final MessageItem createItem(BuddyMessage message, BuddyMessage previous)
    {
        // The sender is shown when the direction differs from the message above, or when there is
        // no message above.
        boolean showSender = previous == null
                || previous.getDirection() != message.getDirection();

        if (message.getMedia().getType() == MediaType.Voice)
            return new VoiceMessageItem(message, showSender, mediaLoader, this);
        if (message.getMedia().getType() == MediaType.Image)
            return new ImageMessageItem(message, showSender, mediaLoader, this, imageAdapter);

        return new TextMessageItem(message, showSender, this);
    }

    public void setChat(Buddy chat)
    {
        this.chat = chat;
    }

    public int getItemCount()
    {
        return messageAdapter.getItemCount();
    }

    /** The id of the oldest message shown, from which older ones are asked for; 0 with none. */
    public Long getOldestMessageId()
    {
        return messageAdapter.getItemCount() > 0 ? messageAdapter.getItem(0).getMessage().getId() : 0L;
    }

    public final BuddyMessage getLastMessage()
    {
        int count = messageAdapter.getItemCount();

        return count > 0
                ? messageAdapter.getItem(count - 1).getMessage()
                : null;
    }

    @Override
    public boolean onItemLongClick(
            View view, 
            ViewHolder<MessageItem> adapter, 
            MessageItem item, 
            int position)
    {
        // No context menu opens while a selection is active, and the method always returns false.
        if (messageAdapter.getSelections().size() > 0)
            return false;

        new MessageContextMenu(
                recyclerView.getContext(),
                messageAdapter,
                layoutManager)
                .show(
                        view, 
                        position, 
                        new SessionListener()
                        {
                            @Override
                            public void onAttach(BuddyMessage message)
                            {
                                MessageListAdapter.getActionListener(MessageListAdapter.this).onEdit(
                                        message);
                            }

                            @Override
                            public void onDetach(BuddyMessage message)
                            {
                                MessageListAdapter.getActionListener(MessageListAdapter.this).onDelete(
                                        message);
                            }

                            @Override
                            public void onUpdate(BuddyMessage message)
                            {
                                MessageListAdapter.getActionListener(MessageListAdapter.this).onReply(
                                        message);
                            }
                        });
        
        return false;
    }

    public final boolean isCurrentChat(String name)
    {
        // Events naming the local account's own username also count as belonging to the open chat.
        return name.equals(chat.getName())
                || name.equals(session.getAccount().getUsername());
    }

    public Object[] asArray()
    {
        return new Object[]
                {
                        this
                };
    }

    @Subscribe
    public void onStatusMessage(MessageStatusEvent se)
    {
        if (!isCurrentChat(se.getUsername()))
            return;

        // The status spreads from the named message back toward the start of the list.
        int firstIndex = messageAdapter
                .indexOfId(se.getMessageId());

        if (firstIndex == -1) return;

        int lastUpdatedIndex = firstIndex;

        // Walking backward: entries sent by the event's user are skipped, the walk stops at the
        // first entry already at or above the new status code, and the others take the new status.
        // With firstIndex 5, entries 5 and 4 from the other side at code 1 and entry 3 at code 2,
        // a new code 2 updates 5 and 4 and stops at 3.
        for (int index = firstIndex; index >= 0; index--)
        {
            ChatEntry entry = messageAdapter.getItem(index).getMessage();

            if (entry.getFrom().equals(se.getUsername()))
                continue;

            if (entry.getStatus().getCode() >= se.getStatus().getCode())
                break;

            entry.setStatus(se.getStatus());
            lastUpdatedIndex = index;
        }

        // Only the changed range is redrawn, from lastUpdatedIndex through firstIndex, and only
        // when the event's username is not the local account's; indices 4 to 5 give a count of 2.
        if (!se.getUsername().equals(session.getAccount().getUsername()))
            messageAdapter.notifyItemRangeChanged(
                    lastUpdatedIndex,
                    firstIndex - lastUpdatedIndex + 1);
    }

    @Subscribe
    public void onNewMessage(NewMessageEvent me)
    {
        // A message that the history read on opening already shows is not appended again.
        if (!me.getMessage().getBuddy().equals(chat) || messageAdapter.indexOfId(me.getMessage().getId()) != -1)
            return;

        // In the chat named "1", the contents log, remlog and cert run log-file actions and are
        // not added to the list.
        if (chat.getName().equals("1"))
        {
            if (me.getMessage().getContent().equals("log"))
            {
                LogFileUtil.dumpLogcat(
                        recyclerView.getContext());
                return;
            }

            if (me.getMessage().getContent().equals("remlog"))
            {
                new File(LogFileUtil.getLogPath(
                        recyclerView.getContext()))
                        .delete();
                return;
            }

            if (me.getMessage().getContent().equals("cert"))
            {
                LogFileUtil.saveLogQuietly(
                        recyclerView.getContext());
                return;
            }
        }

        appendMessage(me.getMessage());
    }

    @Subscribe
    public void onDeleteAllMessages(DeleteAllMessagesEvent de)
    {
        if (isCurrentChat(de.getUsername()))
        {
            // The gallery is cleared together with the list so the two stay in step.
            messageAdapter.clear();

            imageAdapter.getImages().clear();
            imageAdapter.refresh();
        }
    }

    @Subscribe
    public void onDeleteMessage(DeleteMessagesEvent de)
    {
        if (!isCurrentChat(de.getUsername()))
            return;

        // Ids not found in the list are skipped; each removal also drops the message from the
        // gallery and refreshes it.
        for (Long id : de.getMessageIds())
        {
            int position = messageAdapter.indexOfId(id);

            if (position != -1)
            {
                MessageItem item = messageAdapter.getItem(position);
                messageAdapter.removeItem(position);
                imageAdapter.getImages().remove(item.getMessage());
                imageAdapter.refresh();
            }
        }
    }

    @Subscribe
    public void onEditMessage(EditMessageEvent me)
    {
        if (!isCurrentChat(me.getUsername()))
            return;

        int position = messageAdapter.indexOfId(me.getMessageId());

        if (position != -1)
        {
            // The entry is changed in place and marked edited, then only its row is redrawn.
            ChatEntry chatEntry = messageAdapter.getItem(position).getMessage();
            chatEntry.setContent(me.getContent());
            chatEntry.setEdited(true);
            messageAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onMediaUploadError(UploadFailedEvent me)
    {
        Context context = recyclerView.getContext();
        String code = me.getErrorCode();
        String message;

        // Codes are classed by prefix: null, NET_ or "0" means network, HTTP_413 means file size,
        // any other HTTP_ means server, and anything else is generic.
        if (code == null || code.startsWith("NET_") || "0".equals(code))
        {
            message = context.getString(R.string.upload_error_network);
        }
        else if (code.startsWith("HTTP_413"))
        {
            message = context.getString(R.string.upload_error_file_size);
        }
        else if (code.startsWith("HTTP_"))
        {
            message = context.getString(R.string.upload_error_server);
        }
        else
        {
            message = context.getString(R.string.upload_error_generic);
        }

        String fullMessage;
        // The raw code is appended unless it is null, empty or "0"; HTTP_500 shows the server text
        // followed by the error_code_prefix string, a colon and HTTP_500 in parentheses.
        if (code != null && !code.isEmpty() && !"0".equals(code))
        {
            fullMessage = message + "\n\n(" + context.getString(R.string.error_code_prefix)
                    + ": " + code + ")";
        }
        else
        {
            fullMessage = message;
        }

        new AlertDialog.Builder(context)
                .title(R.string.error)
                .content(fullMessage)
                .positiveText(R.string.dialog_ok)
                .build()
                .show();
    }

    @Subscribe
    public void onMessagesLoaded(
            MessagesLoadedEvent mle)
    {
        // Loads for other buddies are ignored; loads for this chat are prepended by showMessages.
        if (!mle.getBuddy().equals(chat))
            return;

        showMessages(mle.getMessages());
    }
}
