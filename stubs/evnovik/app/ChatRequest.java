// Stand-in for the SmartFox client's SubscribeRoomGroupRequest: asks for the rooms of a room group
// (the lobby of a game) and their later changes.
package evnovik.app;

public class ChatRequest extends BaseRequest {
    public ChatRequest(String groupId) {
        super(15);
        data.putString("g", groupId);
    }
}
