/*
 * Builds a type-0 request whose data holds the api name, the client name and a binary flag set to
 * true.
 */
package evnovik.app;

public class ApiClientParams extends BaseRequest {
    public ApiClientParams(String m, String deviceType, String appName) {
        super(0);
        this.data.putString("api", m);
        this.data.putString("cl", appName);
        this.data.putBoolean("bin", true);
        // A null device type leaves the "rt" key absent instead of storing null.
        if (deviceType != null) {
            this.data.putString("rt", deviceType);
        }
    }

    @Override
    public void validate(ClientContext request) {
    }

    @Override
    public void execute(ClientContext request) {
    }
}
