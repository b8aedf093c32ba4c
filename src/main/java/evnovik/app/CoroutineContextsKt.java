/*
 * Helpers for building and inspecting coroutine contexts. mergeContexts combines two contexts; for
 * ContextElement entries that share a key, it merges them instead of letting the second overwrite
 * the first. prepareContext uses that merge and then adds the default dispatcher when no
 * interceptor is present. The last two methods walk the stack-frame chain of a continuation to
 * find a ThreadContextElement and update it.
 */
package evnovik.app;

public final class CoroutineContextsKt {
  public static final String nameOf(CoroutineContext context) {
    return null;
  }

  /**
   * Folds from FALSE with ContainsFolder, so the result is true as soon as any element is a
   * ContextElement.
   */
  public static final boolean containsThreadLocal(CoroutineContext context) {
    return (Boolean) context.fold(Boolean.FALSE, ContainsFolder.INSTANCE);
  }

  public static final CoroutineContext mergeContexts(
      CoroutineContext context, CoroutineContext context2, boolean doCopy) {
    boolean hasThreadLocal1 = containsThreadLocal(context);
    boolean hasThreadLocal2 = containsThreadLocal(context2);
    // Fast path: with no ContextElement on either side, plain plus is used, and elements of
    // context2 replace same-key elements of context.
    if (!hasThreadLocal1 && !hasThreadLocal2) {
      return context.plus(context2);
    }
    // The leftover part of context2 lives in a mutable holder because the local class below cannot
    // reassign a captured local variable.
    ContextHolder<CoroutineContext> folded = new ContextHolder<>();
    folded.value = context2;
    LogTags initial = LogTags.INITIAL;
    // Merges elements of the same key from both contexts, removing matched ones from folded.
    final class MergeFolder extends ArityFunction<CoroutineContext>
        implements Combiner<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

      MergeFolder() {
        super(2);
      }

      @Override
      public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element el) {
        if (el instanceof ContextElement) {
          CoroutineContext.Element result =
              ((CoroutineContext) folded.value).get(((CoroutineContext.Element) el).getKey());
          if (result == null) {
            return acc.plus(doCopy ? ((ContextElement) el).copyForChild() : (ContextElement) el);
          }
          folded.value = ((CoroutineContext) folded.value).minusKey(el.getKey());
          return acc.plus(((ContextElement) el).merge(result));
        }
        return acc.plus((CoroutineContext.Element) el);
      }
    }
    // The merge fold must run first, because the copy step and the final plus should see only the
    // unmatched elements of context2.
    CoroutineContext newContext = context.fold(initial, new MergeFolder());
    // Leftovers are copied for a child only when context2 held a ContextElement; otherwise they
    // are added as they are.
    if (hasThreadLocal2) {
      folded.value =
          ((CoroutineContext) folded.value).fold(initial, CopyFolder.INSTANCE);
    }
    return newContext.plus((CoroutineContext) folded.value);
  }

  public static final CoroutineContext prepareContext(
      ScopeHolder contributedScope, CoroutineContext callerContext) {
    CoroutineContext context =
        mergeContexts(contributedScope.getContext(), callerContext, true);
    // The default dispatcher is added only when the merged context is not the default itself and
    // has no interceptor.
    return context != DefaultDispatcher.getDefault()
            && context.get(ContinuationKeys.INTERCEPTOR) == null
        ? context.plus(DefaultDispatcher.getDefault())
        : context;
  }

  /**
   * The starting frame is never tested itself: the loop moves to the caller first. The walk
   * returns null at a ContinuationMarker or at the end of the chain, and otherwise returns the
   * first caller frame that is a ThreadContextElement.
   */
  public static final ThreadContextElement<?> findStackFrameOwner(StackFrame frame) {
    do {
      if (frame instanceof ContinuationMarker) {
        return null;
      }
      frame = frame.getCallerFrame();
      if (frame == null) {
        return null;
      }
    } while (!(frame instanceof ThreadContextElement));
    return (ThreadContextElement<?>) frame;
  }

  public static final ThreadContextElement<?> updateThreadContext(
      Continuation<?> continuation, CoroutineContext context, Object value) {
    // Only continuations that are stack frames have a caller chain to search, so any other
    // continuation gives null.
    if (!(continuation instanceof StackFrame)) {
      return null;
    }
    // The owner is searched for only when the context holds an entry under
    // EmptyCoroutineContext.INSTANCE; the owner found, or null, is returned to the caller.
    if (context.get(EmptyCoroutineContext.INSTANCE) != null) {
      ThreadContextElement<?> element = findStackFrameOwner((StackFrame) continuation);
      if (element != null) {
        element.updateContext(context, value);
      }
      return element;
    }
    return null;
  }
}
