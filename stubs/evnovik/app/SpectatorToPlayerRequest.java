// Stand-in for the SmartFox client's SpectatorToPlayerRequest: a spectator of the joined room asks to
// sit; here it names the seat it wants (the room's chairs are chosen by the user).
package evnovik.app;

public class SpectatorToPlayerRequest extends BaseRequest {
    public SpectatorToPlayerRequest(GroupManager room, int seat) {
        super(17);
        data.putInt("r", room.getId());
        data.putShort("p", (short) (seat + 1));
    }
}
