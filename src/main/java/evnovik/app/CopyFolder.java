/*
 * Fold step that rebuilds a coroutine context. Each ContextElement is replaced by its copyForChild
 * result, and every other element is added unchanged.
 */
package evnovik.app;

public final class CopyFolder extends ArityFunction<CoroutineContext>
    implements Combiner<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
  public static final CopyFolder INSTANCE = new CopyFolder();

  public CopyFolder() {
    super(2);
  }

  @Override
  public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element el) {
    if (el instanceof ContextElement) {
      return acc.plus(((ContextElement) el).copyForChild());
    }
    return acc.plus(el);
  }
}
