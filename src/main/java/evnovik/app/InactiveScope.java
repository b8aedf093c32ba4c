/*
 * Coroutine scope that holds a fixed dispatcher and always reports itself as inactive; toString
 * adds nothing beyond the inherited text.
 */
package evnovik.app;

public final class InactiveScope implements CoroutineScope {

  public final Dispatcher dispatcher;

  public InactiveScope(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public Dispatcher getDispatcher() {
    return dispatcher;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
