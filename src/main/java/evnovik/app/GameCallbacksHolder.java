package evnovik.app;

/**
 * A game module part that needs the room's session (the voice chat and the room) before its
 * controller is made.
 */
public interface GameCallbacksHolder {
    void setSession(SessionContext session);
}
