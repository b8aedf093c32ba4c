package evnovik.app;

/**
 * The user's session: the stored credentials, the buddy-terms flag and the game server's last known IP (its
 * name), kept in the settings store that the container opens it on. Without credentials the user is logged out.
 */
public class SessionManager implements LastKnownIpStore {
    public SettingsStore store;

    public void open(SettingsStore store) {
        this.store = store;
    }

    public String getUserName() {
        return store.getString("session.user", null);
    }

    public String getPassword() {
        return store.getString("session.password", null);
    }

    public void setCredentials(String userName, String password) {
        store.putString("session.user", userName);
        store.putString("session.password", password);
    }

    /** The game server's last known IP. */
    @Override
    public String getName() {
        // Kept under its own key, so clear() and clearCredentials() leave the last known IP in
        // place.
        return store.getString("session.ip", null);
    }

    @Override
    public void setName(String ip) {
        store.putString("session.ip", ip);
    }

    public boolean isLoggedOut() {
        // Safe to call before open or after shutdown, when store is null; the other getters would
        // throw then.
        return store == null || getUserName() == null;
    }

    public boolean isLoggedIn() {
        return !isLoggedOut();
    }

    public boolean isBuddyTermsAccepted() {
        return store.getBoolean("session.buddyTerms", false);
    }

    public void acceptTerms() {
        store.putBoolean("session.buddyTerms", true);
    }

    public void clearCredentials() {
        store.putString("session.user", null);
        store.putString("session.password", null);
    }

    /** Logs out: credentials and the session's flags go. */
    public void clear() {
        clearCredentials();
        // A null under the flag key makes isBuddyTermsAccepted fall back to false.
        store.putString("session.buddyTerms", null);
    }

    public void shutdown() {
        // After this, only isLoggedOut and isLoggedIn work until open is called again.
        store = null;
    }
}
