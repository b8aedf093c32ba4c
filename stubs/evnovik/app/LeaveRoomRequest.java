// Stand-in for the SmartFox client's LeaveRoomRequest: leaves the room of the given name. The lobby's close
// gives it the name of its room group, which the stand-in server takes as leaving the group (unsubscribe).
package evnovik.app;

public class LeaveRoomRequest extends BaseRequest {
    public LeaveRoomRequest(String roomName) {
        super(14);
        data.putString("n", roomName);
    }
}
