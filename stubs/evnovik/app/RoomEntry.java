// Stand-in for the SmartFox client's SFSRoom, built from the room array the server sends
// [id, name, groupId, isGame, isHidden, isPasswordProtected, userCount, maxUsers, variables,
// spectatorCount, maxSpectators]. It plays the first-commit GroupManager (the Room interface), whose
// renamed members stand for: isEmpty/setSelectable = joined, setExpanded/isEnabled = managed by the
// room manager, setEnabled/isActive = password protected, setSorted = game room, setVisible = hidden,
// setCount/size = user count, setLevel = max users, setIndex = max spectators, containsName/findItem/
// addItem/getItems = room variables, getEntries = players, getUsers = everybody inside.
package evnovik.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoomEntry implements GroupManager {
    public int id;
    public String name;
    public String groupId;
    public boolean game, hidden, passwordProtected, joined, managed = true;
    public int userCount, maxUsers, spectatorCount, maxSpectators;
    public RegistryContract manager;
    public final Map<Integer, UserProfile> users = new LinkedHashMap<>();
    public final Map<String, RoomVariable> variables = new LinkedHashMap<>();

    public RoomEntry(ValueList array) {
        id = array.getInt(0);
        name = array.getString(1);
        groupId = array.getString(2);
        game = array.getBool(3);
        hidden = array.getBool(4);
        passwordProtected = array.getBool(5);
        userCount = array.getShort(6);
        maxUsers = array.getShort(7);
        ValueList vars = array.getArray(8);
        for (int i = 0; i < vars.size(); i++) addItem(RoomVariable.fromArray(vars.getArray(i)));
        if (array.size() > 10) {
            spectatorCount = array.getShort(9);
            maxSpectators = array.getShort(10);
        }
    }

    @Override
    public void setListener(RegistryContract listener) {
        manager = listener;
    }

    @Override
    public int size() {
        return userCount;
    }

    @Override
    public UserProfile findEntry(String ref) {
        for (UserProfile u : users.values()) if (u.getName().equals(ref)) return u;
        return null;
    }

    @Override
    public UserProfile getEntryAt(int index) {
        return users.get(index);
    }

    @Override
    public List<UserProfile> getEntries() {
        List<UserProfile> players = new ArrayList<>();
        for (UserProfile u : users.values()) if (u.getPlayerId(this) > 0) players.add(u);
        return players;
    }

    @Override
    public List<UserProfile> getUsers() {
        return new ArrayList<>(users.values());
    }

    @Override
    public boolean containsEntry(UserProfile userProfile) {
        return users.containsKey(userProfile.getId());
    }

    @Override
    public void addEntry(UserProfile userProfile) {
        users.put(userProfile.getId(), userProfile);
    }

    @Override
    public void removeEntry(UserProfile userProfile) {
        users.remove(userProfile.getId());
    }

    @Override
    public boolean containsName(String str) {
        return variables.containsKey(str);
    }

    @Override
    public void addItem(RoomVariable variable) {
        if (variable.isNull()) variables.remove(variable.getName());
        else variables.put(variable.getName(), variable);
    }

    @Override
    public RoomVariable findItem(String str) {
        return variables.get(str);
    }

    @Override
    public void addItems(List<? extends RoomVariable> list) {
        for (RoomVariable v : list) addItem(v);
    }

    @Override
    public List<RoomVariable> getItems() {
        return new ArrayList<>(variables.values());
    }

    @Override
    public boolean isEmpty() {
        return joined;
    }

    @Override
    public void setSelectable(boolean p0) {
        joined = p0;
    }

    @Override
    public void setExpanded(boolean p0) {
        managed = p0;
    }

    @Override
    public boolean isEnabled() {
        return managed;
    }

    @Override
    public void setEnabled(boolean p0) {
        passwordProtected = p0;
    }

    @Override
    public boolean isActive() {
        return passwordProtected;
    }

    @Override
    public void setSorted(boolean p0) {
        game = p0;
    }

    @Override
    public void setVisible(boolean p0) {
        hidden = p0;
    }

    @Override
    public void setId(int p0) {
        id = p0;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setIndex(int p0) {
        maxSpectators = p0;
    }

    @Override
    public void setLevel(int p0) {
        maxUsers = p0;
    }

    @Override
    public void setCount(int p0) {
        userCount = p0;
    }

    @Override
    public void setName(String p0) {
        name = p0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void copyFrom(GroupManager other) {
        RoomEntry room = (RoomEntry) other;
        name = room.name;
        game = room.game;
        hidden = room.hidden;
        passwordProtected = room.passwordProtected;
        userCount = room.userCount;
        maxUsers = room.maxUsers;
        spectatorCount = room.spectatorCount;
        maxSpectators = room.maxSpectators;
        addItems(room.getItems());
    }

    @Override
    public String toString() {
        return "[Room: " + name + ", Id: " + id + ", GroupId: " + groupId + "]";
    }
}
