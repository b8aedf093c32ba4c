/*
 * Serializes a message through Externalizable in a fixed order: sender, format, the item count and
 * items, a presence boolean before each of tag and extra, and finally flag. Setters return this
 * for chaining and mark their field present. readExternal uses those same setters, so after a
 * read, sender, format and flag are always marked present, while tag and extra are marked only
 * when their presence boolean was true.
 */
package evnovik.app;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable message with a sender, a format, a list of items, an optional tag, an optional extra and a flag.
 */
public class Payload implements Externalizable {
    public boolean hasSender;
    public boolean hasFormat;
    public boolean hasTag;
    public boolean hasFlag;
    public boolean hasExtra;
    public String sender = "";
    public String format = "";
    public List<String> items = new ArrayList<>();
    public String tag = "";
    public boolean flag = false;
    public String extra = "";

    public String getExtra() {
        return extra;
    }

    public String getItem(int index) {
        return items.get(index);
    }

    public String getTag() {
        return tag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Returns whether extra was set, not its value; getExtra returns the value.
     */
    public boolean isExtra() {
        return hasExtra;
    }

    public int getItemCount() {
        return items.size();
    }

    public String getFormat() {
        return format;
    }

    public Payload setExtra(String extra) {
        hasExtra = true;
        this.extra = extra;
        return this;
    }

    public Payload setFormat(String format) {
        hasFormat = true;
        this.format = format;
        return this;
    }

    public Payload setTag(String tag) {
        hasTag = true;
        this.tag = tag;
        return this;
    }

    public Payload setFlag(boolean flag) {
        hasFlag = true;
        this.flag = flag;
        return this;
    }

    public Payload setSender(String sender) {
        hasSender = true;
        this.sender = sender;
        return this;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        setSender(in.readUTF());
        setFormat(in.readUTF());
        // Items are appended to the current list, so reading into an instance that already holds
        // items keeps those items ahead of the new ones.
        int numItems = in.readInt();
        for (int i = 0; i < numItems; i++) {
            items.add(in.readUTF());
        }

        if (in.readBoolean())
            setTag(in.readUTF());

        if (in.readBoolean())
            setExtra(in.readUTF());

        setFlag(in.readBoolean());
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // writeUTF rejects null and any string longer than 65535 encoded bytes, so every string
        // written must meet both limits.
        out.writeUTF(sender);
        out.writeUTF(format);
        int numItems = getItemCount();
        out.writeInt(numItems);
        for (int i = 0; i < numItems; i++) {
            out.writeUTF(items.get(i));
        }

        // Tag and extra are written only when set through their setters. The preceding boolean
        // tells readExternal whether a string follows.
        out.writeBoolean(hasTag);
        if (hasTag)
            out.writeUTF(tag);

        out.writeBoolean(hasExtra);
        if (hasExtra)
            out.writeUTF(extra);

        // The flag value is written even when hasFlag is false, and reading it marks it present.
        out.writeBoolean(flag);
    }
}
