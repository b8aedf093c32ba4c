/*
 * Holds a game state made of 4 Flags, 72 Slots, a MenchTurnDice status, the current turn and a
 * ready flag. read replaces all of it from a DataReader. getStateSync, getCell, getPlayer and
 * getStatus return the live objects rather than copies.
 */
package evnovik.app;

public class VoiceChannelState extends BaseEntity implements VoiceSession {
    public MoveHelper stateSync = new MoveHelper(this);
    public Serializer serializer = new Serializer();

    /**
     * Flag i is created with its own index i (0 to 3), and every slot in entries is filled before
     * use, so getters never return null.
     */
    public Flag[] channels = new Flag[4];
    public Slot[] entries = new Slot[0x48];
    public MenchTurnDice settings = new MenchTurnDice();
    public int slot;
    public boolean ready;

    public VoiceChannelState() {
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new Flag(i);
        }

        for (int i = 0; i < entries.length; i++) {
            entries[i] = new Slot();
        }
    }

    @Override
    public MoveHelper getStateSync() {
        return stateSync;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public int getCurrentTurn() {
        return slot;
    }

    @Override
    public void setCurrentTurn(int slot) {
        this.slot = slot;
    }

    /**
     * entry must be between 0 and 71, and slot in getPlayer between 0 and 3; other values throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Slot getCell(int entry) {
        return entries[entry];
    }

    @Override
    public Flag getPlayer(int slot) {
        return channels[slot];
    }

    @Override
    public MenchTurnDice getStatus() {
        return settings;
    }

    @Override
    public void playAt(int seat) {
        // Starting a turn for a seat clears ready and sets the status level back to 0.
        slot = seat;
        ready = false;
        settings.setLevel(0);
    }

    @Override
    public void read(DataReader reader) {
        // The read order (flags, then slots, then settings, then the turn byte and the ready flag)
        // must exactly match the order in which the data was written, or every later field is
        // misread.
        serializer.setReader(reader);
        // 1. Read Flags (Channels)
        for (Flag channel : channels) serializer.readFlag(channel);
        // 2. Read Slots (Entries)
        for (Slot entry : entries) serializer.readSlot(entry);
        // 3. Read Settings
        serializer.readSettings(settings);
        slot = reader.readByte();
        ready = reader.readBool();
    }
}
