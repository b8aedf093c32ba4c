package evnovik.app;

public class ApiClientParams extends ServerRequest {
    /**
     * Fills the request parameters; "rt" is added only when deviceType is non-null.
     */
    public ApiClientParams(String m, String deviceType, String appName) {
        super(0);
        this.params.putString("api", m);
        this.params.putString("cl", appName);
        this.params.putBool("bin", true);
        if (deviceType != null) {
            this.params.putString("rt", deviceType);
        }
    }

    /**
     * Validation and execution are intentionally empty for this request.
     */
    @Override
    public void validate(ServerConnection request) {
    }

    @Override
    public void execute(ServerConnection request) {
    }
}
