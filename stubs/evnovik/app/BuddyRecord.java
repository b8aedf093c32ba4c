// Stand-in for the SmartFox client's Buddy interface, the type of SFSBuddy: one buddy
// with its id, name, blocked flag and buddy variables ($__BV_ONLINE__, $__BV_STATE__, ...).
package evnovik.app;

import java.util.List;

public interface BuddyRecord {
    void setId(int id);

    int getId();

    String getName();

    BuddyVar getVariable(String key);

    boolean containsVariable(String key);

    void setVariables(List<BuddyVar> variables);

    void setVariable(BuddyVar variable);

    String getState();

    boolean isOnline();

    boolean isAuthorized();

    String getNickName();

    void clearCustomVariables();

    void setBlocked(boolean blocked);

    boolean isBlocked();
}
