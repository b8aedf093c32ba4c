// Stand-in for the SmartFox client's LogoutRequest: leaves the zone; the server answers with the
// logout that ZoneLogoutHandler turns into the "logout" event.
package evnovik.app;

public class RetryRequest extends BaseRequest {
    public RetryRequest() {
        super(2);
    }
}
