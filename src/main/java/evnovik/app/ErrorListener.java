/*
 * Callback that reports an exception, with a nested implementation that ignores every call.
 */
package evnovik.app;

public interface ErrorListener {
   public void onError(Exception e);

    public static class NoOpErrorListener implements ErrorListener {
        @Override
        public void onError(Exception e) {}
    }
}
