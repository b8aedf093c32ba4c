package evnovik.app;

/**
 * The settings of the current room changed.
 */
public class RoomSettingsEvent {
    public final RoomSettings settings;

    /**
     * Holds the same RoomSettings object that was passed in, not a copy.
     */
    public RoomSettingsEvent(RoomSettings settings) {
        this.settings = settings;
    }

    public RoomSettings getSettings() {
        return settings;
    }
}
