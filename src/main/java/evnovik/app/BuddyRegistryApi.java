package evnovik.app;

/**
 * The buddy list of the SmartFox client for the room's user menus: a user is a buddy when the list
 * holds him, and a buddy request goes out as the client's add-buddy request.
 */
public class BuddyRegistryApi implements BuddyApi {
    public final Account2 account;

    public BuddyRegistryApi(Account2 account) {
        this.account = account;
    }

    @Override
    public boolean isBuddy(String userName) {
        return account.getBuddyRegistry().getItem(userName) != null;
    }

    @Override
    public void sendRequest(String nickname) {
        account.send(new AddBuddyRequest(nickname));
    }
}
