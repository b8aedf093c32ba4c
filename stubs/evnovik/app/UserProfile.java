// Stand-in for the SmartFox client's SFSUser: id, name, the player id per room and the user's
// variables; isSelf marks the logged-in user.
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class UserProfile {
    public final int id;
    public final String name;
    public final boolean self;
    public int privilegeId;
    public IUserManager manager;
    public final Map<Integer, Integer> playerIds = new HashMap<>();
    public final Map<String, UserVariable> variables = new HashMap<>();

    public UserProfile(int id, String name, boolean self) {
        this.id = id;
        this.name = name;
        this.self = self;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelf() {
        return self;
    }

    /** The player id in the room joined last; 0 when the user has none there. */
    public int getPlayerId() {
        GroupManager room = manager == null ? null : manager.getOwner().getRoom();
        return room == null ? 0 : getPlayerId(room);
    }

    public int getPlayerId(GroupManager room) {
        Integer id = playerIds.get(room.getId());
        return id == null ? 0 : id;
    }

    public void setPlayerId(int id, GroupManager room) {
        playerIds.put(room.getId(), id);
    }

    public boolean hasVariable(String name) {
        return variables.containsKey(name);
    }

    public UserVariable getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(UserVariable variable) {
        if (variable.isNull()) variables.remove(variable.getName());
        else variables.put(variable.getName(), variable);
    }

    @Override
    public String toString() {
        return "[User: " + name + ", Id: " + id + "]";
    }
}
