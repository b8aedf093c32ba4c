package evnovik.app;

/**
 * Base of a game state that hands its events to the room's screens through the scheduler the
 * controller gives it.
 */
public abstract class BaseEntity implements AdapterHolder {
    /**
     * This is null until set. AbstractGameController sets it in its constructor, before building
     * its slots.
     */
    public RoomScheduler adapter;

    @Override
    public RoomScheduler getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RoomScheduler adapter) {
        this.adapter = adapter;
    }
}
