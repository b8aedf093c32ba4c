/*
 * Runs a block with a receiver and completion through helper calls, and on any throwable passes
 * that failure to the completion and then rethrows it without declaring it.
 */
package evnovik.app;

public final class ContinuationHelper {

    public static final <R, T> void startCoroutineCancellable(ce0<? super R, ? super rv<? super T>, ? extends Object> block, R receiver, rv<? super T> completion, od0<? super Throwable, w33> onCancellation) {
        try {
            b20.b(wx0.c(wx0.a(block, receiver, completion)), te2.a(w33.a), onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static void startCoroutineCancellable$default(ce0 block, Object receiver, rv completion, od0 onCancellation, int mask, Object marker) {
        // Only the bit of value 4 in mask is tested; when set, onCancellation is replaced by null
        // before delegating.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }


    /**
     * Hands completion a value built from the throwable through ye2.a and te2.a, then always
     * rethrows that throwable, so this method never returns normally; if completion.e itself
     * throws, that throwable propagates instead.
     */
    public static final void resumeWithException(rv<?> completion, Throwable e) {
        te2.a companion = te2.e;
        completion.e(te2.a(ye2.a(e)));
        throw sneakyThrow(e);
    }


    /**
     * Wraps continuation with wx0.c and passes it, along with te2.a(w33.a), to b20.c; a throwable
     * from either step goes to resumeWithException, which reports it to completion and rethrows.
     */
    public static final void resumeWithUnit(rv<? super w33> continuation, rv<?> completion) {
        try {
            rv intercepted = wx0.c(continuation);
            te2.a companion = te2.e;
            b20.c(intercepted, te2.a(w33.a), null, 2, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked throwables escape here
        // without a throws clause.
        throw (T) thrown;
    }
}
