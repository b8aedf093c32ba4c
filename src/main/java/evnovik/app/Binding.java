/*
 * Groups an ApiResultCallback with the request code and ApiClient it goes with, in three final
 * fields set once by the constructor.
 */
package evnovik.app;

public final class Binding {
    public final ApiResultCallback callback;
    public final int requestCode;
    public final ApiClient client;

    public Binding(ApiResultCallback callback, int code, ApiClient client) {
        this.callback = callback;
        this.requestCode = code;
        this.client = client;
    }
}
