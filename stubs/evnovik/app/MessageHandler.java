// Stand-in for the SmartFox client's IResHandler: handles one kind of server message for the client
// (the first-commit ZoneLogoutHandler, RoomJoinHandler, UserExitHandler, ... implement it).
package evnovik.app;

public interface MessageHandler {
    void handle(ClientContext client, SystemController controller, MessageApi message);
}
