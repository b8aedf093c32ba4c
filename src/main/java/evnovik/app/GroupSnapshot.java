/*
 * Holds an immutable-looking pair of a name and a list of group entries, with tagged getters.
 * Instances are made through a builder that defaults to an empty name and an empty list.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupSnapshot {

    /**
     * Assigned in the static block at the bottom: empty name and empty item list.
     */
    public final static GroupSnapshot EMPTY;
    public final List<GroupEntry> items;
    public final String name;

    public GroupSnapshot(String name, List<GroupEntry> items) {
        this.name = name;
        this.items = items;
    }

    public static GroupSnapshotBuilder newBuilder() {
        return new GroupSnapshotBuilder();
    }

    @SerialTag(tag = 1)
    public String getName() {
        return name;
    }

    @SerialTag(tag = 2)
    public List<GroupEntry> getItems() {
        return items;
    }

    public static final class GroupSnapshotBuilder {

        /**
         * Starts as an empty ArrayList and an empty name, so a bare build() matches EMPTY.
         */
        public List<GroupEntry> items = new ArrayList<>();
        public String name = "";

        public GroupSnapshotBuilder setItems(List<GroupEntry> items) {
            this.items = items;
            return this;
        }

        public GroupSnapshotBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public GroupSnapshot build() {
            // Collections.unmodifiableList is a read-only view. Later changes to the list passed
            // to setItems still show through the snapshot.
            return new GroupSnapshot(name, Collections.unmodifiableList(items));
        }
    }

    static {
        EMPTY = newBuilder().build();
    }
}
