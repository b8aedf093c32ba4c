// Stand-in for the SmartFox client's ExtensionRequest: a command string of the app's protocol
// ("20.21", "6.9", ...), its parameters and, for room commands, the room.
package evnovik.app;

public class ExtensionRequest extends BaseRequest {
    public ExtensionRequest(String cmd, Params params) {
        this(cmd, params, null);
    }

    public ExtensionRequest(String cmd, Params params, GroupManager room) {
        super(13);
        controller = 1;
        data.putString("c", cmd);
        data.putChild("p", params != null ? params : new Params());
        data.putInt("r", room != null ? room.getId() : -1);
    }
}
