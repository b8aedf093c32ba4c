package evnovik.app;

public final class ResultKt {

  /**
   * Wraps the given [exception] into [Result.Failure].
   *
   * @param exception the throwable to wrap
   * @return Result containing a failure with the exception
   */
  public static final Object createFailure(Throwable exception) {
    // A null exception is rejected before wrapping.
    KotlinIntrinsics.checkNotNullParameter(exception, "exception");
    return new Result.Failure(exception);
  }

  /**
   * Throws the underlying exception if the result contains a failure.
   *
   * @param result the Result instance to check
   */
  public static final void throwOnFailure(Object result) {
    try {
      // Any result other than a Failure returns silently.
      if (result instanceof Result.Failure) {
        throw ((Result.Failure) result).exception;
      }
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, checked ones included, without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable keeps its own type.
    throw (T) thrown;
  }
}
