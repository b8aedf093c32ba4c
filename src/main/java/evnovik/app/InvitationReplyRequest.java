/*
 * Request that answers an invitation. validate rejects a null invitation, and execute writes the
 * invitation id, the reply narrowed to a byte and an optional payload into the inherited data map.
 */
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
    public void execute(ClientContext params) {
        data.putInt("i", invitation.getId());
        // The cast keeps only the low 8 bits, so a reply of 300 is sent as 44.
        data.putByte("r", (byte) reply);
        // When payload is null, the "p" key is left out entirely.
        if (payload != null)
            data.putChild("p", payload);
    }

    @Override
    public void validate(ClientContext props) throws RequestValidationException {
        // Errors are collected so that every failed check is reported together in one exception.
        List<String> errors = new ArrayList<String>();
        if (invitation == null) errors.add("Missing invitation object");

        if (!errors.isEmpty()) throw new RequestValidationException("InvitationReply request error", errors);
    }
}
