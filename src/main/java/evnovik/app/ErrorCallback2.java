/*
 * Callback that receives a failure's exception together with an Acknowledgement object.
 */
package evnovik.app;

public interface ErrorCallback2 {
    void onFailure(Exception exception, Acknowledgement ack);
}
