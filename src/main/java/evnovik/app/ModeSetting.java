package evnovik.app;

/**
 * The VIP mode the server reports: decided by the server (Active, Inactive) or left to the client (Auto).
 */
public enum ModeSetting {
    Auto, Active, Inactive;

    /** The mode named by the server's status ("active", "inactive", "auto"); any other status leaves it to the client. */
    public static ModeSetting fromStatus(String status) {
        for (ModeSetting mode : values()) {
            // The match ignores case. A null status matches nothing and falls to Auto.
            if (mode.name().equalsIgnoreCase(status)) return mode;
        }
        return Auto;
    }
}
