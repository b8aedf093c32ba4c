package evnovik.app;

/**
 * The VIP mode the server reports: decided by the server (Active, Inactive) or left to the client (Auto).
 */
public enum ModeSetting {
    Auto, Active, Inactive
}
