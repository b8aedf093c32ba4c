// Stand-in for the SmartFox client's AddBuddyRequest: asks to add a user to the buddy list, by name.
package evnovik.app;

public class AddBuddyRequest extends BaseRequest {
    public AddBuddyRequest(String buddyName) {
        super(201);
        data.putString("bn", buddyName);
    }
}
