package evnovik.app;

public class ListenerHolder {
    public BuddyMessage listener;
    public int count = 0;

    public BuddyMessage getListener() {
        return this.listener;
    }

    public int getCount() {
        return this.count;
    }

    public void setListener(BuddyMessage listener) {
        this.listener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
