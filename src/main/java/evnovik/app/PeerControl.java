/*
 * Interface joining AdapterHolder and GameData with start, stop and detach callbacks, size and
 * dimension getters, and setters for token, level, mode, index, count and offset.
 */
package evnovik.app;

public interface PeerControl extends AdapterHolder, GameData {

    void onStart();

    void onDetach();

    int getHeight();

    void onStop();

    int getPriority();

    void setEnabled(boolean enabled);

    void setToken(Card token);

    int getWidth();

    int getSize();

    MoveFinder getSender();

    void setLevel(int level);

    void setMode(int mode);

    ToggleSettings getEntry(int index);

    void setIndex(int index);

    boolean isActive();

    void setCount(int count);

    int getCount();

    Card getToken();

    boolean isReady();

    void setOffset(int offset);
}
