/*
 * Holds an index, an enabled flag, an active flag and a choice, where -1 means no choice has been
 * made.
 */
package evnovik.app;

public class SelectionState {
    public int index;
    public boolean enabled;
    public int choice;
    public boolean active;

    /**
     * Leaves choice at 0, so hasChoice returns true, unlike the single-index constructor, which
     * sets -1.
     */
    public SelectionState() {}

    public SelectionState(int _index) {
        index = _index;
        choice = -1;
    }

    public SelectionState(int _index, boolean _enabled, int _choice, boolean _active) {
        index = _index;
        enabled = _enabled;
        choice = _choice;
        active = _active;
    }

    public int getIndex() { return index; }
    public int getChoice() { return choice; }
    /**
     * Only -1 counts as no choice, so any other value, including 0, counts as one.
     */
    public boolean hasChoice() { return choice != -1; }
    public boolean isActive() { return active; }
    public boolean isEnabled() { return enabled; }

    public void setIndex(int _index) {
        index = _index;
    }

    public void setChoice(int _choice) {
        choice = _choice;
    }

    public void setActive(boolean _active) {
        active = _active;
    }

    public void setEnabled(boolean _enabled) {
        enabled = _enabled;
    }
}
