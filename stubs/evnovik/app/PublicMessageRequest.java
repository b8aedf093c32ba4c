// Stand-in for the SmartFox client's PublicMessageRequest: a chat line to every user of the joined
// room, with optional extra parameters.
package evnovik.app;

public class PublicMessageRequest extends BaseRequest {
    public PublicMessageRequest(String message, Params params, GroupManager room) {
        super(20);
        // A null room throws here, while SmartFox uses the last joined room.
        data.putInt("r", room.getId());
        data.putString("m", message);
        if (params != null) data.putChild("p", params);
    }
}
