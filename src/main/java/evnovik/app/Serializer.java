package evnovik.app;

/**
 * Reads the parts of the Mench snapshot: a player is a flag (taking part), a cell the seat of its
 * token (-1 none), the dice its number and the tries of the turn, one byte each.
 */
public class Serializer {
    /**
     * Must be set before any read method is called; each read consumes one byte.
     */
    public DataReader reader;

    public void setReader(DataReader reader) {
        this.reader = reader;
    }

    public void readFlag(Flag flag) {
        flag.setEnabled(reader.readBool());
    }

    public void readSlot(Slot slot) {
        slot.setOwner(reader.readByte());
    }

    /**
     * The phase is read first, then the level, in snapshot order.
     */
    public void readSettings(MenchTurnDice settings) {
        settings.setPhase(reader.readByte());
        settings.setLevel(reader.readByte());
    }
}
