// Stand-in for the SmartFox client's JoinRoomRequest: the room to join by name, its password, the id
// of the room to leave on joining (none when null) and whether to join as a spectator.
package evnovik.app;

public class CreateRoomRequest extends BaseRequest {
    public CreateRoomRequest(String roomName, String password, Integer roomIdToLeave, boolean asSpectator) {
        super(4);
        data.putString("n", roomName);
        data.putString("p", password);
        data.putInt("rl", roomIdToLeave != null ? roomIdToLeave : -1);
        data.putBoolean("sp", asSpectator);
    }

    @Override
    public void execute(ClientContext client) {
        client.setPaused(true);
    }
}
