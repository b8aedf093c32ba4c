/*
 * Declares client-side game storage keyed by Buddy. It covers finding games since a date,
 * counting, reading settings, and updating or deleting a buddy's score, time, events, name, read
 * flags, history and note, plus deleting by name.
 */
package evnovik.app;

import java.util.Date;
import java.util.List;

/**
 * Client side game persistence
 */
public interface GameStorage {

    List<BuddyMessage> findGamesSince(final Buddy player, final Date firstDate);

    int count();

    GameSettings getSettings();

    void updateScore(final Buddy buddyId, final int myScore, final int opponentScore);

    void updateTime(final Buddy buddyId, final long time);

    void deleteGame(final Buddy buddyId);

    void insertEvent(final Buddy buddyId, final long time, final String message);

    void deleteByName(final String name);

    void setName(final Buddy buddyId, final String name);

    void markRead(final Buddy buddyId, final List<Long> ids, final boolean read);

    void clearHistory(final Buddy buddyId);

    void updateNote(final Buddy buddyId, final Long lastMessageId, final String note);
}
