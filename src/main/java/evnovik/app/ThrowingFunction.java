/*
 * Generic one-method function from TInput to TResult; apply has no throws clause for TException.
 */
package evnovik.app;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  TResult apply(TInput input);
}
