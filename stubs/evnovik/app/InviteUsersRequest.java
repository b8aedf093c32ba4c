// Stand-in for the SmartFox client's InviteUsersRequest: invites users (by name here) to answer within
// some seconds, with the invitation's parameters (the room to join).
package evnovik.app;

import java.util.List;

public class InviteUsersRequest extends BaseRequest {
    public InviteUsersRequest(List<String> invitedUsers, int secondsForAnswer, Params params) {
        super(300);
        data.putStringList("ul", invitedUsers);
        data.putShort("t", (short) secondsForAnswer);
        if (params != null) data.putChild("p", params);
    }
}
