package evnovik.app;

/**
 * What an administrator does to other users from their menu: ban an unfit avatar or nickname
 * ("46.1" / "46.2" {un}). Administrators are the SmartFox users of the admin privilege.
 */
public class AdminService {
    /**
     * Privilege ids at or above 3 count as administrator.
     */
    public static final int ADMIN_PRIVILEGE = 3;
    public final SmartFox account;

    public AdminService(SmartFox account) {
        this.account = account;
    }

    public boolean isAdmin() {
        // With no logged-in user this is false.
        return account.getUser() != null && account.getUser().privilegeId >= ADMIN_PRIVILEGE;
    }

    public void banImage(String userName) {
        send("46.1", userName);
    }

    public void banNickname(String userName) {
        send("46.2", userName);
    }

    /**
     * Both bans send the target's user name under "un" in an extension request.
     */
    final void send(String cmd, String userName) {
        Params p = new Params();
        p.putString("un", userName);
        account.send(new ExtensionRequest(cmd, p));
    }
}
