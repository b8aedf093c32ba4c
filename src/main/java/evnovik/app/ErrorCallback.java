/*
 * Single-method callback that is handed an Exception through onFailure.
 */
package evnovik.app;

public interface ErrorCallback {
    void onFailure(Exception exception);
}
