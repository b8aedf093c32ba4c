package evnovik.app;

/** Receives either a result or a failure. */
public interface ResultCallback4 {
  /** Called with the result on success. */
  void onSuccess(Object arguments);

  /** Called with the cause on failure. */
  void onFailure(Throwable finishReason);
}
