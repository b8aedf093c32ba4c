/*
 * Session contract: registering a result listener, reading the current mode, and sendIabEvent with
 * two strings.
 */
package evnovik.app;

public interface SessionApi {
   void setListener(Listener listener);

   ModeSetting getMode();

   void sendIabEvent(String first, String second);

   interface Listener {
      void onResult(ResultCode result, String product);
   }
}
