package evnovik.app;

/**
 * A user invites the user to a room (invitation): the game of the room ("game" of its parameters), the
 * inviter's nickname, and the seconds it stands.
 */
public class InvitationHandler extends BaseHandler<BuddyList> {
    public InvitationHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        // The "invitation" parameter of this event must hold an Invite.
        Invite invite = (Invite) event.getParams().get("invitation");
        // The inviter's nickname, from the "name" variable, is shown when set; otherwise the user
        // name is shown.
        UserVariable nickname = invite.inviter.getVariable("name");
        String sender = nickname != null ? nickname.getStringValue() : invite.inviter.getName();
        // The game comes from the "game" entry of the invitation's parameters.
        dispatch(new InviteEvent(invite.params.getString("game"), sender, invite, invite.secondsForAnswer));
    }
}
