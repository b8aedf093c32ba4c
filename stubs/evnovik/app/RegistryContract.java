// Stand-in for the SmartFox client's IRoomManager, the type of the first-commit EntityRegistry: the
// rooms the client knows and the room groups it is subscribed to.
package evnovik.app;

import java.util.List;

public interface RegistryContract {
    void removeFromMatching(UserProfile profile);

    List<GroupManager> getEmptyGroups();

    void rename(GroupManager group, String newName);

    List<GroupManager> findByGroupId(String groupId);

    void removeGroup(String groupId);

    List<GroupManager> findContaining(UserProfile profile);

    List<GroupManager> getAll();

    GroupManager findById(int groupId);

    GroupManager merge(GroupManager manager, boolean visited);

    void setPosition(GroupManager manager, int depth, int level);

    boolean hasGroup(String groupId);

    void remove(GroupManager groupManager);

    void insertVisited(GroupManager groupManager);

    void setEnabled(GroupManager groupManager, boolean visible);

    GroupManager mergeVisited(GroupManager manager);
}
