/*
 * Holds a completer, a debug tag and a cancellation listener for one pending result. trySet hands
 * the result to the completer and, on success, drops all three references. If the object is
 * collected first, finalize fails a still-pending completer and signals the listener when no
 * completion was ever attempted.
 */
package evnovik.app;

public final class SettableFuture {

  public CompleterFuture completer;

  public boolean completeCalled;

  public Object tag;

  public CancellationFuture listener = CancellationFuture.create();

  public final void reset() {
    tag = null;
    completer = null;
    listener.set(null);
  }

  public final boolean trySet(Object result) {
    // Set before the completer is checked, so even a failed attempt stops finalize from signalling
    // the listener.
    completeCalled = true;
    CompleterFuture localCompleter = completer;
    boolean set = (localCompleter != null) && localCompleter.set(result);
    if (set) {
      tag = null;
      completer = null;
      // Clearing these after success means finalize finds no pending completer and no listener.
      listener = null;
    }
    return set;
  }

  @Override
  public final void finalize() {
    CompleterFuture localCompleter = completer;
    if (localCompleter!= null && !localCompleter.isDone()) {
      // The tag is included in the exception message to show which pending future was never
      // completed.
      localCompleter.setException(new CompleterCollectedException(
          "The completer object was garbage collected - this future would otherwise never complete."
              + " The tag was: "
              + tag));
    }

    if (!completeCalled) {
      CancellationFuture localListener = listener;
      if (localListener != null) {
        localListener.set(null);
      }
    }
  }
}
