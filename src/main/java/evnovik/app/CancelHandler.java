/*
 * Declares one callback that receives the Throwable behind an error.
 */
package evnovik.app;

public interface CancelHandler extends Marker4 {
    void onError(Throwable error);
}
