package evnovik.app;

/**
 * Reports a user to the server ("48" {un, r: the reasons as bit flags}).
 */
public class UserService {
    public final SmartFox account;

    public UserService(SmartFox account) {
        this.account = account;
    }

    public void report(String userName, Response reasons) {
        Params p = new Params();
        p.putString("un", userName);
        // Reasons travel as one int of bit flags, so one report can carry several.
        p.putInt("r", reasons.reasons);
        account.send(new ExtensionRequest("48", p));
    }
}
