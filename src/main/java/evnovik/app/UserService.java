package evnovik.app;

/**
 * Reports a user to the server ("48" {un, r: the reasons as bit flags}).
 */
public class UserService {
    public final Account2 account;

    public UserService(Account2 account) {
        this.account = account;
    }

    public void report(String userName, Response reasons) {
        Params p = new Params();
        p.putString("un", userName);
        p.putInt("r", reasons.reasons);
        account.send(new ExtensionRequest("48", p));
    }
}
