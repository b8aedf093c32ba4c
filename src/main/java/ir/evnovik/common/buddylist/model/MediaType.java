package ir.evnovik.common.buddylist.model;

/** What a chat message carries besides its text: nothing, an image or a voice note ("media-t"). */
public enum MediaType {
    /**
     * The numbers are the wire codes; valueOf(int) maps them back, unlike the name-based
     * Enum.valueOf.
     */
    None(0), Image(1), Voice(2);

    public final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown values read as None. */
    public static MediaType valueOf(int value) {
        for (MediaType type : values()) if (type.value == value) return type;
        return None;
    }
}
