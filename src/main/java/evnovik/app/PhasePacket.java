package evnovik.app;

/**
 * Action 1: the server walked to a phase: its code (short), seconds (short) and turn seat (byte).
 */
public class PhasePacket implements MafiaPacket {
    public Phase phase;

    @Override
    public void read(DataReader reader) {
        // Java evaluates arguments left to right, so the reads follow the wire order: short,
        // short, byte.
        phase = new Phase(reader.readShort(), reader.readShort(), reader.readByte());
    }

    @Override
    public void apply(GameContext context) {
        context.setPhase(phase);
    }
}
