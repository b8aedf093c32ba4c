/*
 * Keeps group managers indexed two ways, by numeric id and by name, plus a list of known group
 * ids. Every lookup and filter scans the id map, so the name map is only kept in step on insert,
 * rename and removal. insert and merge add managers, and the visited flag decides whether the
 * manager's group id is recorded or the manager is collapsed instead. removeGroup drops a group id
 * together with the non-empty managers under it. Both maps are concurrent, while the group id list
 * is a plain list.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityRegistry implements RegistryContract {

    /**
     * Main index: every scan below iterates this map, so a manager missing here is invisible to
     * them.
     */
    public Map<Integer, GroupManager> itemsById;
    /**
     * Secondary index, updated alongside itemsById by insert, rename and removeEntry.
     */
    public Map<String, GroupManager> itemsByName;
    /**
     * Group ids recorded through visited inserts; addGroup adds duplicates, while insert avoids
     * them by checking hasGroup first.
     */
    public List<String> groupIds;
    public ClientContext owner;

    public EntityRegistry(ClientContext owner){
        this.owner = owner;
        groupIds = new ArrayList<>();
        itemsById = new ConcurrentHashMap<>();
        itemsByName = new ConcurrentHashMap<>();
    }

    @Override
    public void removeFromMatching(UserProfile profile) {
        // Only groups that contain the profile lose it.
        for(GroupManager group : itemsById.values())
            if(group.containsEntry(profile))
                group.removeEntry(profile);
    }

    @Override
    public List<GroupManager> getEmptyGroups() {
        List<GroupManager> result = new ArrayList<>();
        for(GroupManager group : itemsById.values())
            if(group.isEmpty())
                result.add(group);
        return result;
    }

    @Override
    public void rename(GroupManager group, String newName) {
        String name = group.getName();
        group.setName(newName);
        // The new name is put before the old one is removed, so the group is never missing from
        // the name index. An unchanged name is not removed, or the entry just added would go.
        itemsByName.put(newName, group);
        if(!newName.equals(name))
            itemsByName.remove(name);
    }

    @Override
    public List<GroupManager> findByGroupId(String groupId) {
        List<GroupManager> result = new ArrayList<>();
        for(GroupManager group : itemsById.values())
            if(group.getGroupId().equals(groupId))
                result.add(group);
        return result;
    }

    @Override
    public void removeGroup(String groupId){
        // Only the first occurrence of the id leaves the list. Managers with entries are removed
        // from both indexes, while empty ones stay registered but collapsed.
        groupIds.remove(groupId);
        List<GroupManager> list = findByGroupId(groupId);
        for(GroupManager group : list)
            if(!group.isEmpty())
                remove(group);
            else
                group.setExpanded(false);
    }

    @Override
    public List<GroupManager> findContaining(UserProfile profile) {
        List<GroupManager> result = new ArrayList<>();
        for(GroupManager group : itemsById.values()){
            if(group.containsEntry(profile))
                result.add(group);
        }
        return result;
    }

    @Override
    public List<GroupManager> getAll() {
        return new ArrayList<>(this.itemsById.values());
    }

    @Override
    public GroupManager findById(int groupId) {
        // Returns null for an unknown id, which merge relies on to choose between copying and
        // inserting.
        if(!itemsById.containsKey(groupId))
            return null;
        return itemsById.get(groupId);
    }

    @Override
    public GroupManager merge(GroupManager manager, boolean visited) {
        // An existing manager with the same id absorbs the incoming one's data and is returned, so
        // callers should use the return value. Otherwise the incoming manager itself is inserted
        // and returned.
        GroupManager temp = findById(manager.getId());
        if(temp != null) {
            temp.copyFrom(manager);
            return temp;
        } else
            insert(manager, visited);
        return manager;
    }

    @Override
    public void setPosition(GroupManager manager, int depth, int level) {
        // The depth argument is stored as the manager's level and the level argument as its index.
        manager.setLevel(depth);
        manager.setIndex(level);
    }

    @Override
    public boolean hasGroup(String groupId) {
        return groupIds.contains(groupId);
    }

    @Override
    public void remove(GroupManager groupManager) {
        removeEntry(groupManager.getId(), groupManager.getName());
    }

    @Override
    public void insertVisited(GroupManager groupManager) {
        insert(groupManager, true);
    }

    @Override
    public void setEnabled(GroupManager groupManager, boolean visible) {
        groupManager.setEnabled(visible);
    }

    @Override
    public GroupManager mergeVisited(GroupManager manager) {
        return merge(manager, true);
    }

    public void insert(GroupManager groupManager, boolean visited){
        // A manager whose id or name is already present replaces that entry in the matching map.
        itemsById.put(groupManager.getId(), groupManager);
        itemsByName.put(groupManager.getName(), groupManager);
        // A visited manager records its group id once; an unvisited one is collapsed instead and
        // its group id is not recorded.
        if(visited) {
            if(!hasGroup(groupManager.getGroupId()))
                addGroup(groupManager.getGroupId());
        }
        else
            groupManager.setExpanded(false);
    }

    public final void removeEntry(int itemId, String itemName){
        // Removes by the given id and name independently, so both must match what insert used for
        // the entry to leave both maps.
        itemsById.remove(itemId);
        itemsByName.remove(itemName);
    }

    public void addGroup(String name){
        groupIds.add(name);
    }
}
