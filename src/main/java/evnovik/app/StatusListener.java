/*
 * Callback that receives an integer result code together with a message string.
 */
package evnovik.app;

public interface StatusListener {

    void onStatus(int result, String message);
}
