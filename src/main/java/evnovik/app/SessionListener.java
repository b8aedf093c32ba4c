/*
 * Callback contract with three hooks, attach, detach and update, each receiving a BuddyMessage.
 */
package evnovik.app;

public interface SessionListener {
    void onAttach(BuddyMessage message);

    void onDetach(BuddyMessage message);

    void onUpdate(BuddyMessage message);
}
