/*
 * Callback that receives one int, the new value, for each reported change.
 */
package evnovik.app;

public interface IntListener {
   public void onChanged(int newValue);
}
