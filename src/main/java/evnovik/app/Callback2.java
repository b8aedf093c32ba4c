/*
 * Reports an outcome through argument-free success and failure callbacks.
 */
package evnovik.app;

public interface Callback2 {

    public void onSuccess();

    public void onFailure();
}
