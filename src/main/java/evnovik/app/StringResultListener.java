/*
 * Callback receiving a string result together with a ResponseMap.
 */
package evnovik.app;

public interface StringResultListener {
    void onResult(String str, ResponseMap responseMap);
}
