package evnovik.app;

/** How the verification code reaches the user at sign-up; its id is the "vm" the server is sent. */
public enum JoinMethod {
    /**
     * The ids go to the server as "vm", so they must keep their values.
     */
    SMS(1),
    Telegram(2);

    public final int id;

    JoinMethod(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The method of this id, or null for none. */
    public static JoinMethod fromId(int id) {
        // Any id other than 1 or 2 gives null, which the caller must handle.
        for (JoinMethod method : values()) {
            if (method.id == id) return method;
        }
        return null;
    }
}
