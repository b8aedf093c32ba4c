/*
 * Callback interface that receives one String value.
 */
package evnovik.app;

public interface StringListener {
    void onValue(String value);
}
