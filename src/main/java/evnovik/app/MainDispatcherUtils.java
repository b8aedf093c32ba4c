/*
 * Turns a dispatcher's construction failure into a thrown error rather than a returned value.
 * dispatchSafely calls create and routes any throwable into failTask. failTask rethrows that
 * throwable unchanged, or with none throws an IllegalStateException about the missing Main
 * dispatcher. failTask therefore never returns normally, despite its FailedTask return type.
 */
package evnovik.app;

import java.util.List;

public final class MainDispatcherUtils {
    /**
     * Bit 1 of i resets th to null and bit 2 resets str. dispatchSafely passes 0, so both of its
     * values reach failTask unchanged.
     */
    public static FailedTask failTask$default(Throwable th, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return failTask(th, str);
    }

    public static final FailedTask failTask(Throwable th, String str) {
        if (th != null) {
            throw sneakyThrow(th);
        }
        // missingMainDispatcher always throws, so the next line is never reached. It only gives
        // the method the throw its return type needs.
        missingMainDispatcher();
        throw new NothingValueException();
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final boolean isFailed(TaskHandle task) {
        return task.immediate() instanceof FailedTask;
    }

    public static final TaskHandle dispatchSafely(Dispatcher dispatcher, List<? extends Dispatcher> list) {
        try {
            return dispatcher.create(list);
        } catch (Throwable th) {
            // The hint is computed but failTask does not use str, so it has no effect on what is
            // thrown.
            String hint = dispatcher.errorHint();
            return failTask$default(th, hint, 0, null);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is, checked or
        // not.
        throw (T) thrown;
    }
}
