/*
 * Singleton dispatcher that ignores the dispatch context and hands every block to the shared
 * scheduler's blocking context.
 */
package evnovik.app;

public final class DefaultDispatcher extends BaseDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        SharedScheduler.INSTANCE.dispatchWithContext(block, SchedulerSettings.BLOCKING_CONTEXT, false);
    }

    @Override
    public BaseDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        // A limit at or above the scheduler's maximum pool size restricts nothing, so the
        // dispatcher returns itself.
        if (parallelism >= SchedulerSettings.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }
}
