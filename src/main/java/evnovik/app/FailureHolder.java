/*
 * Wraps a required non-null Throwable as a failure value. The shared failure instance holds a
 * message-only Throwable whose fillInStackTrace returns itself, so no stack trace is captured.
 */
package evnovik.app;

import java.util.Objects;

public final class FailureHolder {

  public static final FailureHolder failure = new FailureHolder(
      new Throwable("Failure occurred while trying to finish a future.") {
        @Override
        public Throwable fillInStackTrace() {
          return this; // no stack trace
        }
      });

  public final Throwable cause;

  public FailureHolder(Throwable t) {
    Objects.requireNonNull(t);
    cause = t;
  }
}
