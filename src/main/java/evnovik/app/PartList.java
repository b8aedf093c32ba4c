/*
 * Serializes a list of Part records through Java's Externalizable streams. writeExternal writes
 * the count as an int, then each part's own external form. readExternal reads that count back and
 * rebuilds the same number of parts in the same order.
 */
package evnovik.app;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class PartList implements Externalizable {

    public List<Part> items = new ArrayList();

    /**
     * Externalizable deserialization calls this public no-argument constructor before
     * readExternal.
     */
    public PartList() {
    }

    public int size() {
        return items.size();
    }

    public List<Part> getItems() {
        return items;
    }

    @Override // java.io.Externalizable
    public void readExternal(ObjectInput objectInput) throws IOException {
        // Parts are appended to any items already present. A count of zero adds nothing.
        int readInt = objectInput.readInt();
        for (int i = 0; i < readInt; i++) {
            Part record = new Part();
            record.readExternal(objectInput);
            this.items.add(record);
        }
    }

    @Override // java.io.Externalizable
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        int size = size();
        objectOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            this.items.get(i).writeExternal(objectOutput);
        }
    }
}
