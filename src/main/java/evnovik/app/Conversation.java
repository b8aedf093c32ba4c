package evnovik.app;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * equals and hashCode cover every field, including createdTime. Two conversations built with the
 * same name in different milliseconds are therefore unequal.
 */
public class Conversation implements ListenerMarker {

    public String name;
    public int status;
    public String title;
    public List<TreeNode> members;
    public List<TreeNode> messages;
    public List<JitterControl> attachments;
    public long createdTime;

    public Conversation(String name) {
        this.name = name;
        status = -1;
        createdTime = new Date().getTime();
        members = new ArrayList<>();
        messages = new ArrayList<>();
        attachments = new ArrayList<>();
    }

    public Conversation(int status, String title, List<TreeNode> members, List<TreeNode> messages, List<JitterControl> attachments, String name) {
        this(name);
        this.status = status;
        this.title = title;
        // The lists are stored as given. Since hashCode reads them, changing a list changes the
        // hash, so a Conversation used as a map key must not change.
        this.members = members;
        this.messages = messages;
        this.attachments = attachments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        if (status != that.status) return false;
        if (createdTime != that.createdTime) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (members != null ? !members.equals(that.members) : that.members != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (messages != null ? !messages.equals(that.messages) : that.messages != null)
            return false;
        return !(attachments != null ? !attachments.equals(that.attachments) : that.attachments != null);

    }

    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (members != null ? members.hashCode() : 0);
        result = 31 * result + (messages != null ? messages.hashCode() : 0);
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit time into an int, as Long.hashCode does.
        result = 31 * result + (int) (createdTime ^ (createdTime >>> 32));
        return result;
    }
}
