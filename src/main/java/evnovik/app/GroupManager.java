/*
 * Contract for a named group that holds UserProfile entries and RoomVariable items, with lookups
 * by string, setters for flags such as expanded, enabled, sorted, selectable and visible, numeric
 * setters for id, index, level and count, a RegistryContract listener and a copyFrom that takes
 * another GroupManager. What a lookup returns when nothing matches is left to the implementation.
 */
package evnovik.app;

import java.util.List;

public interface GroupManager {
    void setListener(RegistryContract listener);

    int size();

    UserProfile findEntry(String ref);

    UserProfile getEntryAt(int index);

    List<UserProfile> getEntries();

    boolean containsEntry(UserProfile userProfile);

    boolean containsName(String str);

    void addEntry(UserProfile userProfile);

    void removeEntry(UserProfile userProfile);

    void addItem(RoomVariable fwComponent);

    RoomVariable findItem(String str);

    void addItems(List<? extends RoomVariable> list);

    List<RoomVariable> getItems();

    boolean isEmpty();

    void setExpanded(boolean p0);

    void setId(int p0);

    void setIndex(int p0);

    void setLevel(int p0);

    void setCount(int p0);

    void setName(String p0);

    String getName();

    void setEnabled(boolean p0);

    boolean isEnabled();

    void setSorted(boolean p0);

    String getGroupId();

    void setSelectable(boolean p0);

    void setVisible(boolean p0);

    void copyFrom(GroupManager divisionOrClan);

    int getId();


    boolean isActive();


    List<UserProfile> getUsers();
}
