// Stand-in for the SmartFox client's LoginRequest (shrunk name k51): user name, password, zone and
// custom parameters.
package evnovik.app;

public class LoginRequest extends BaseRequest {
    public LoginRequest(String userName, String password, String zoneName, Params params) {
        super(1);
        data.putString("zn", zoneName);
        data.putString("un", userName);
        // Sent as given; SmartFox hashes it with the session token.
        data.putString("pw", password);
        if (params != null) data.putChild("p", params);
    }
}
