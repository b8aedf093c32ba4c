package evnovik.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;
import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chats kept in the app's database: one row per message, under the logged-in user who has it and
 * the buddy it is with.
 */
public class MessageStore implements Sink {
    /**
     * This order fixes the cursor indexes read() uses: 0 id to 9 reply, then 10 to 16 the media
     * fields. Keep the two in step.
     */
    public static final String COLUMNS = "id, chat, sender, receiver, content, time, status, system, edited, reply,"
            + " media_id, media_type, media_server, media_time, media_size, media_path, media_extra";
    public final AppDatabase database;
    public final SmartFox account;

    public MessageStore(AppDatabase database, SmartFox account) {
        this.database = database;
        this.account = account;
        // The owner is part of the key, so two accounts on one device can hold the same message id
        // apart.
        db().execSQL("CREATE TABLE IF NOT EXISTS messages (owner TEXT, id INTEGER, chat TEXT, sender TEXT,"
                + " receiver TEXT, content TEXT, time INTEGER, status INTEGER, system INTEGER, edited INTEGER,"
                + " reply INTEGER, media_id TEXT, media_type INTEGER, media_server INTEGER, media_time INTEGER,"
                + " media_size INTEGER, media_path TEXT, media_extra TEXT, PRIMARY KEY (owner, id))");
    }

    final SQLiteDatabase db() {
        return database.getDatabase();
    }

    final String owner() {
        return account.getUser() == null ? "" : account.getUser().getName();
    }

    final Long queryLong(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            // Null both when there is no row and for a SQL NULL, such as MAX over no rows.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    @Override
    public Long resolveMaxId(String key, Long id) {
        // The newest unseen message from the buddy at or below id, or null when there is none.
        return queryLong("SELECT MAX(id) FROM messages WHERE owner = ? AND chat = ? AND sender = ? AND id <= ? AND status < ?",
                owner(), key, key, String.valueOf(id), String.valueOf(MessageState.Seen.getCode()));
    }

    @Override
    public void updateState(String key, Long id, MessageState state) {
        ContentValues values = new ContentValues();
        values.put("status", state.getCode());
        // Only rows with a lower code change, so a message's state never moves back. A late
        // delivered does not overwrite seen.
        db().update("messages", values, "owner = ? AND receiver = ? AND id <= ? AND status < ?",
                new String[]{owner(), key, String.valueOf(id), String.valueOf(state.getCode())});
    }

    @Override
    public void storeId(String key, Long id) {
        ContentValues values = new ContentValues();
        values.put("status", MessageState.Seen.getCode());
        // Marks every buddy message up to id as seen, whatever its status was.
        db().update("messages", values, "owner = ? AND chat = ? AND sender = ? AND id <= ?",
                new String[]{owner(), key, key, String.valueOf(id)});
    }

    @Override
    public void removeMessages(String id, Collection<Long> ids) {
        // One delete per id; an id that is not in this chat is left alone.
        for (Long messageId : ids)
            db().delete("messages", "owner = ? AND chat = ? AND id = ?", new String[]{owner(), id, String.valueOf(messageId)});
    }

    @Override
    public String getKey(Long id) {
        try (Cursor c = db().rawQuery("SELECT chat FROM messages WHERE owner = ? AND id = ?", new String[]{owner(), String.valueOf(id)})) {
            // Null when the user has no message with this id.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ReplyMessageInfo getReplyInfo(long id) {
        try (Cursor c = db().rawQuery("SELECT sender, content, media_type FROM messages WHERE owner = ? AND id = ?",
                new String[]{owner(), String.valueOf(id)})) {
            // The sender, text and media type of the answered message, or null if it is not
            // stored.
            return c.moveToFirst() ? new ReplyMessageInfo(id, c.getString(0), c.getString(1), MediaType.valueOf(c.getInt(2))) : null;
        }
    }

    @Override
    public Map<String, ListenerHolder> getListeners(BuddyApi api) {
        Map<String, ListenerHolder> holders = new HashMap<>();
        List<String> chats = new ArrayList<>();
        // Chat names are gathered first, and the cursor is closed before getHolder runs its own
        // queries.
        try (Cursor c = db().rawQuery("SELECT DISTINCT chat FROM messages WHERE owner = ?", new String[]{owner()})) {
            while (c.moveToNext()) chats.add(c.getString(0));
        }
        for (String chat : chats) holders.put(chat, getHolder(chat, api));
        return holders;
    }

    @Override
    public ListenerHolder getHolder(String key, BuddyApi api) {
        ListenerHolder holder = new ListenerHolder();
        // Only the newest message: no before id and a limit of 1.
        List<BuddyMessage> last = loadMessages(api.getBuddy(key), 0, 1);
        holder.setLastMessage(last.isEmpty() ? null : last.get(0));
        Long unread = queryLong("SELECT COUNT(*) FROM messages WHERE owner = ? AND chat = ? AND sender = ? AND status < ?",
                owner(), key, key, String.valueOf(MessageState.Seen.getCode()));
        // COUNT always yields a row, so unread is never null here.
        holder.setUnreadCount(unread.intValue());
        return holder;
    }

    @Override
    public List<BuddyMessage> loadMessages(Buddy buddy, long beforeId, int limit) {
        // Zero or less means no bound: Long.MAX_VALUE lets every id through.
        String before = beforeId > 0 ? String.valueOf(beforeId) : String.valueOf(Long.MAX_VALUE);
        // Bound args are text, so LIMIT is cast back to an integer.
        List<BuddyMessage> messages = read(buddy, "SELECT " + COLUMNS + " FROM messages WHERE owner = ? AND chat = ?"
                        + " AND id < ? ORDER BY id DESC LIMIT CAST(? AS INTEGER)",
                owner(), buddy.getName(), before, String.valueOf(limit));
        // Rows are read newest first so the limit takes the latest, then reversed to run oldest to
        // newest. For example, limit 2 over ids 5, 6, 7 reads 7, 6 and returns 6, 7.
        Collections.reverse(messages);
        return messages;
    }

    @Override
    public List<BuddyMessage> getMessages(Buddy buddy, Date since) {
        // Only messages strictly after since, oldest first.
        return read(buddy, "SELECT " + COLUMNS + " FROM messages WHERE owner = ? AND chat = ? AND time > ? ORDER BY id",
                owner(), buddy.getName(), String.valueOf(since.getTime()));
    }

    final List<BuddyMessage> read(Buddy buddy, String sql, String... args) {
        List<BuddyMessage> messages = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                MediaInfo media = MediaInfo.NONE;
                // A null media_id means the message was stored without media; storeMessage leaves
                // those columns unset.
                if (!c.isNull(10)) {
                    media = new MediaInfo(c.getString(10), MediaType.valueOf(c.getInt(11)), c.getInt(12), c.getInt(13), c.getInt(14));
                    media.setPath(c.getString(15));
                    media.setExtra(c.getString(16));
                }
                // A reply of 0 or less means no answered message, and none is looked up.
                long reply = c.getLong(9);
                // The indexes follow COLUMNS. Each reply is looked up with its own query while
                // this cursor is still open.
                messages.add(new BuddyMessage(c.getLong(0), c.getString(2), c.getString(3), c.getString(4), c.getLong(5),
                        MessageState.fromCode(c.getInt(6)), media, c.getInt(7) != 0, c.getInt(8) != 0, reply, buddy,
                        reply > 0 ? getReplyInfo(reply) : null));
            }
        }
        return messages;
    }

    @Override
    public void storeMessage(BuddyMessage message) {
        ContentValues row = new ContentValues();
        row.put("owner", owner());
        row.put("id", message.getId());
        row.put("chat", message.getBuddy().getName());
        row.put("sender", message.getFrom());
        row.put("receiver", message.getTo());
        row.put("content", message.getContent());
        row.put("time", message.getTime());
        row.put("status", message.getStatus().getCode());
        row.put("system", message.isSystem() ? 1 : 0);
        row.put("edited", message.isEdited() ? 1 : 0);
        row.put("reply", message.getReplyId());
        MediaInfo media = message.getMedia();
        // The media columns stay NULL for a text message, and read() tells such messages by
        // media_id.
        if (media != null && media.getType() != MediaType.None) {
            row.put("media_id", media.getUuid());
            row.put("media_type", media.getType().getValue());
            row.put("media_server", media.getServerId());
            row.put("media_time", media.getDuration());
            row.put("media_size", media.getSize());
            row.put("media_path", media.getPath());
            row.put("media_extra", media.getExtra());
        }
        // A row with the same owner and id is replaced wholesale, status included, so storing a
        // message again never duplicates it.
        db().insertWithOnConflict("messages", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void editMessage(Long id, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("edited", 1);
        // Matches by id within the owner, across all chats.
        db().update("messages", values, "owner = ? AND id = ?", new String[]{owner(), String.valueOf(id)});
    }

    @Override
    public void remove(String id) {
        // Deletes the user's whole chat with the buddy named id.
        db().delete("messages", "owner = ? AND chat = ?", new String[]{owner(), id});
    }
}
