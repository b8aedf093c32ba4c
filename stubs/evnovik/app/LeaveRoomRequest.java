// Stand-in for the SmartFox client's LeaveRoomRequest: leaves the room of the given name.
package evnovik.app;

public class LeaveRoomRequest extends BaseRequest {
    public LeaveRoomRequest(String roomName) {
        super(14);
        data.putString("n", roomName);
    }
}
