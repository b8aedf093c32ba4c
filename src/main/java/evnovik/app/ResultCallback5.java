/*
 * A callback that receives an Outcome of any type through onResult.
 */
package evnovik.app;

public interface ResultCallback5 {
    void onResult(Outcome<?> result);
}
