/*
 * Keeps up to 40 recently used emojis with timestamps and persists them in SharedPreferences.
 * addRecent stamps an emoji with the current time, and saveRecents writes title;timestamp records
 * joined by ~. loadRecents rebuilds the list from that string and returns the emojis newest first.
 */
package evnovik.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public final class RecentEmojiManager implements RecentEmojiStore {
    public EmojiList emojiList = new EmojiList(0);
    public final SharedPreferences prefs;

    @Override
    public void addRecent(NavItem emoji) {
        this.emojiList.add(emoji);
    }

    public RecentEmojiManager(Context appCtx) {
        this.prefs = appCtx.getApplicationContext().getSharedPreferences("emoji-recent-manager", 0);
    }

    @Override
    public void saveRecents() {
        // An empty list writes nothing, so any previously saved string stays in place.
        if (this.emojiList.size() > 0) {
            StringBuilder key = new StringBuilder(this.emojiList.size() * 5);
            for (int i = 0; i < this.emojiList.size(); i++) {
                RecentEntry entry = this.emojiList.get(i);
                key.append(entry.emoji.getTitle());
                key.append(";").append(entry.timestamp).append("~");
            }
            // Drops the trailing ~, so two entries are stored as a;100~b;90.
            key.setLength(key.length() - 1);
            this.prefs.edit().putString("recent-emojis", key.toString()).apply();
        }
    }

    @Override
    public Collection<NavItem> loadRecents() {
        // Stored data is read only while nothing is in memory. Once emojis have been added, the
        // saved string is not consulted again.
        if (this.emojiList.size() == 0) {
            String saved = this.prefs.getString("recent-emojis", "");
            if (saved.length() > 0) {
                StringTokenizer tokenizer = new StringTokenizer(saved, "~");
                this.emojiList = new EmojiList(tokenizer.countTokens());
                while (tokenizer.hasMoreTokens()) {
                    String[] token = tokenizer.nextToken().split(";");
                    // Records that do not split into exactly two parts on ; are skipped. A
                    // timestamp that is not a valid long makes parseLong throw
                    // NumberFormatException.
                    if (token.length == 2) {
                        NavItem emoji = EmojiRegistry.getInstance().findEmoji(token[0]);
                        // The registry match is accepted only when its title length equals the
                        // whole stored token, so a partial match is dropped.
                        if (emoji != null && emoji.getTitleLength() == token[0].length()) {
                            this.emojiList.insert(emoji, Long.parseLong(token[1]));
                        }
                    }
                }
            } else {
                this.emojiList = new EmojiList(0);
            }
        }
        return this.emojiList.toSortedList();
    }

    public static class EmojiList {
        public static final Comparator<RecentEntry> RECENT_ORDER = new Comparator<RecentEntry>() {
            @Override
            public int compare(RecentEntry obj1, RecentEntry obj2) {
                // Comparing the second entry's timestamp to the first's sorts in descending order,
                // so a timestamp of 9 comes before 5.
                return Long.valueOf(obj2.timestamp).compareTo(Long.valueOf(obj1.timestamp));
            }
        };
        public final List<RecentEntry> entries;

        public EmojiList(int size) {
            this.entries = new ArrayList(size);
        }

        public void add(NavItem emoji) {
            insert(emoji, System.currentTimeMillis());
        }

        public void insert(NavItem emoji, long timestamp) {
            Iterator it = this.entries.iterator();
            NavItem rootEmoji = emoji.getRoot();
            while (it.hasNext()) {
                // Every existing entry with the same root emoji is removed before the new one goes
                // to the front, so each root appears once.
                if (((RecentEntry) it.next()).emoji.getRoot().equals(rootEmoji)) {
                    it.remove();
                }
            }
            this.entries.add(0, new RecentEntry(emoji, timestamp));
            // The list is capped at 40 by removing the tail entry after each insert.
            if (this.entries.size() > 40) {
                this.entries.remove(40);
            }
        }

        public RecentEntry get(int i) {
            return this.entries.get(i);
        }

        public Collection<NavItem> toSortedList() {
            // Sorting happens in place, so the stored order also becomes newest first.
            Collections.sort(this.entries, RECENT_ORDER);
            Collection<NavItem> emojis = new ArrayList<>(this.entries.size());
            for (RecentEntry recentEntry : this.entries) {
                emojis.add(recentEntry.emoji);
            }
            return emojis;
        }

        public int size() {
            return this.entries.size();
        }
    }

    public static class RecentEntry {
        public final NavItem emoji;
        public final long timestamp;

        public RecentEntry(NavItem emoji2, long timestamp2) {
            this.emoji = emoji2;
            this.timestamp = timestamp2;
        }
    }
}
