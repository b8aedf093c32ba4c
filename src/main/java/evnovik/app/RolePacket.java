package evnovik.app;

/**
 * Action 2: a seat's role as this client may know it (its own, a fellow mafia's, all at the end):
 * the seat and the role, a byte each.
 */
public class RolePacket implements MafiaPacket {
    public int seat;
    public int role;

    @Override
    public void read(DataReader reader) {
        // Read order is the packet's: the seat byte, then the role byte.
        seat = reader.readByte();
        role = reader.readByte();
    }

    @Override
    public void apply(GameContext context) {
        context.setRole(seat, role);
    }
}
