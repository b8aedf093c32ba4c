/*
 * A checked exception that only carries a message, which it passes unchanged to Exception.
 */
package evnovik.app;

public class AppException2 extends Exception {
   public AppException2(String message) {
      super(message);
   }
}
