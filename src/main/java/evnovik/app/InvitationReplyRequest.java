package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class InvitationReplyRequest extends BaseRequest {
    public Invite invitation;
    public int reply;
    public ResponseMap payload;

    public InvitationReplyRequest(Invite invitation, int reply, ResponseMap payload) {
        super(301);
        this.invitation = invitation;
        this.reply = reply;
        this.payload = payload;
    }

    @Override
    public void writeParams(RequestContext params) {
        data.putInt("", invitation.getId());
        data.putByte("", (byte) reply);
        if (payload != null)
            data.putObject("", payload);
    }

    @Override
    public void validate(RequestContext props) throws RequestValidationException {
        List<String> errors = new ArrayList<String>();
        if (invitation == null) errors.add("Missing invitation object");

        if (!errors.isEmpty()) throw new RequestValidationException("InvitationReply request error", errors);
    }
}
