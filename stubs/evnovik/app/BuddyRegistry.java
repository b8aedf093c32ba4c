// Stand-in for the SmartFox client's IBuddyManager, the type of the first-commit ClientState: the
// buddies of the logged-in user (BuddyRecord by name), the user's own buddy variables, and the buddy
// states the server offers.
package evnovik.app;

import java.util.List;

public interface BuddyRegistry {
    List<BuddyRecord> getItems();

    void clearItems();

    void addProperties(List<BuddyVar> variables);

    BuddyRecord findItemById(int id);

    boolean checkOnline();

    boolean isOnline();

    void setOnline(boolean online);

    void addItem(BuddyRecord buddy);

    boolean hasItem(String name);

    BuddyRecord getItem(String name);

    List<BuddyVar> getProperties();

    String getNickname();

    void setOnlineFlag(boolean inited);

    BuddyRecord removeItem(String name);

    void setTags(List<String> states);
}
