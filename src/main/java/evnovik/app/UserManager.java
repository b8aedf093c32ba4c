/*
 * Indexes user profiles in two concurrent maps, one keyed by name and one by id, which putUser,
 * remove and clear update together. Lookups use one map or the other, while size and getAll read
 * only the id map.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager implements IUserManager {
    public Map<Integer, UserProfile> usersById;
    public Map<String, UserProfile> usersByName;
    public ClientContext host;

    public UserManager(ClientContext client) {
        host = client;
        usersByName = new ConcurrentHashMap<>();
        usersById = new ConcurrentHashMap<>();

    }

    @Override
    public void remove(UserProfile user) {
        // Removal uses the given user's name and id rather than the stored profile, so it drops
        // whatever entries those keys currently map to.
        usersByName.remove(user.getName());
        usersById.remove(user.getId());
    }

    @Override
    public void clear() {
        usersByName.clear();
        usersById.clear();
    }

    public void putUser(UserProfile user) {
        // Two users with the same name but different ids share one name entry, with the later one
        // winning, yet both stay in the id map, so size can exceed the number of names.
        usersByName.put(user.getName(), user);
        usersById.put(user.getId(), user);
    }

    @Override
    public UserProfile findByName(String name) {
        // ConcurrentHashMap rejects null keys, so a null name throws NullPointerException at
        // containsKey.
        if (usersByName.containsKey(name)) {
            return usersByName.get(name);
        } else {
            return null;
        }
    }

    @Override
    public UserProfile getAt(int index) {
        // The index is looked up as an id key, not a position, so getAt(0) finds only a user whose
        // id is 0.
        if (usersById.containsKey(index)) {
            return usersById.get(index);
        } else {
            return null;
        }
    }

    @Override
    public boolean contains(UserProfile user) {
        // Membership scans the values of the name map, so a user that is held only in the id map
        // reports false.
        return this.usersByName.containsValue(user);
    }

    @Override
    public void add(UserProfile user) {
        // An id already present only logs a warning; putUser still replaces both entries.
        if (this.usersById.containsKey(user.getId())) {
            if (host != null && host.getLogger() != null)
                host.getLogger().warn("Unexpected: duplicate user in UserManager: " + user);
        }
        putUser(user);
    }

    @Override
    public int size() {
        return this.usersById.size();
    }

    @Override
    public List<UserProfile> getAll() {
        // The list is a new copy, so changing it leaves both maps untouched.
        return new ArrayList<UserProfile>(this.usersById.values());
    }

    @Override
    public ClientContext getOwner() {
        return host;
    }
}
