package evnovik.app;

/**
 * The mafia server's actions: 1 a phase, 2 a seat's role, 3 a seat's pick, 4 a message.
 */
public class DefaultMessageRegistry implements MessageRegistry {
    @Override
    public MafiaPacket create(int type) {
        switch (type) {
            case 1:
                return new PhasePacket();
            case 2:
                return new RolePacket();
            case 3:
                return new PickPacket();
            case 4:
                return new MessagePacket();
            default:
                // An unknown action id throws instead of being skipped, so each new server action
                // needs a case here.
                throw new IllegalArgumentException("mafia action " + type);
        }
    }
}
