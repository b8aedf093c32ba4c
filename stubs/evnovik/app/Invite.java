// Stand-in for the SmartFox client's SFSInvitation: who invites whom, the seconds left to answer and
// the invitation's parameters (the room to join); the id is what the reply (InvitationReplyRequest)
// names.
package evnovik.app;

public class Invite {
    public final UserProfile inviter;
    public final UserProfile invitee;
    public final int secondsForAnswer;
    public final ResponseMap params;
    public int id;

    public Invite(UserProfile inviter, UserProfile invitee, int secondsForAnswer, ResponseMap params) {
        this.inviter = inviter;
        this.invitee = invitee;
        this.secondsForAnswer = secondsForAnswer;
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
