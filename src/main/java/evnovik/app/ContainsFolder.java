/*
 * Fold step that reports whether any element of a coroutine context is a ContextElement. Once the
 * accumulator becomes true it stays true.
 */
package evnovik.app;

public final class ContainsFolder extends ArityFunction
    implements Combiner {
  public ContainsFolder() {
    super(2);
  }

  public final Boolean accumulate(
      boolean acc, CoroutineContext.Element el) {
    return acc || el instanceof ContextElement;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return accumulate((Boolean) p1, (CoroutineContext.Element) p2);
  }

  /**
   * Shared stateless instance, used by CoroutineContextsKt.containsThreadLocal.
   */
  public static final ContainsFolder INSTANCE = new ContainsFolder();
}
