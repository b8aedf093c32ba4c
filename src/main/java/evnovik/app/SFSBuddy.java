/*
 * Holds a buddy's id, name, blocked and authorized flags, and a map of BuddyVar values keyed by
 * name; setVariable replaces any variable with the same name. deserialize reads a ValueList by
 * position: 0 the id, 1 the name, 2 blocked, 3 a list of encoded variables, and 4 authorized when
 * present, otherwise false. State, online status and nickname come from variables whose reserved
 * names start with "$".
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SFSBuddy implements BuddyRecord {
    public boolean authorized;
    public boolean blocked;
    public Map<String, BuddyVar> entries = new HashMap();
    public int id;
    public String name;

    public static BuddyRecord deserialize(ValueList list) {
        BuddyRecord buddy = new SFSBuddy(list.getInt(0), list.getString(1), list.getBool(2).booleanValue(), list.size() > 4 ? list.getBool(4).booleanValue() : false);
        ValueList entryList = list.getArray(3);
        for (int i = 0; i < entryList.size(); i++) {
            // Each element of the nested list is itself a list decoded by BuddyVar.fromTlv. A
            // later variable with the same name overwrites an earlier one.
            buddy.setVariable(BuddyVar.fromTlv(entryList.getArray(i)));
        }
        return buddy;
    }

    public SFSBuddy(int id, String name, boolean blocked, boolean auth) {
        this.name = name;
        this.id = id;
        this.blocked = blocked;
        this.authorized = auth;
        this.entries = new HashMap();
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public BuddyVar getVariable(String key) {
        if (this.entries.containsKey(key)) {
            return (BuddyVar) this.entries.get(key);
        }
        return null;
    }

    @Override
    public boolean containsVariable(String key) {
        return this.entries.containsKey(key);
    }

    @Override
    public void setVariables(List<BuddyVar> e) {
        for (BuddyVar entry : e) {
            setVariable(entry);
        }
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getState() {
        BuddyVar state = getVariable("$__BV_STATE__");
        return state == null ? null : state.getStringValue();
    }

    @Override
    public boolean isOnline() {
        BuddyVar user = getVariable("$__BV_ONLINE__");
        // A missing online variable counts as online, but an id below 0 always means offline: id
        // -1 is offline whatever the variable holds.
        return (user == null ? true : ((Boolean) user.getBoolValue()).booleanValue()) && this.id > -1;
    }

    @Override
    public boolean isAuthorized() {
        return this.authorized;
    }

    @Override
    public String getNickName() {
        BuddyVar user = getVariable("$__BV_NICKNAME__");
        return user == null ? null : user.getStringValue();
    }

    // Keeps only the variables whose names start with "$"
    @Override
    public void clearCustomVariables() {
        Iterator<BuddyVar> iter = this.entries.values().iterator();
        while (iter.hasNext()) {
            if (!((BuddyVar) iter.next()).getName().startsWith("$")) {
                // Removing through the iterator is what allows deleting entries while walking the
                // map's values without a ConcurrentModificationException.
                iter.remove();
            }
        }
    }

    @Override
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public boolean isBlocked() {
        return this.blocked;
    }

    @Override
    public void setVariable(BuddyVar variable) {
        this.entries.put(variable.getName(), variable);
    }

    @Override
    public String toString() {
        return "[Buddy: " + this.name + ", id: " + this.id + "]";
    }
}
