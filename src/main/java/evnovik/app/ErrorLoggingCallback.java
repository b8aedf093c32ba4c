/*
 * A coroutine with no result. Its uncaught exceptions go to ExceptionHandlers along with its
 * context, and they are always reported as handled.
 */
package evnovik.app;

public class ErrorLoggingCallback extends BaseCoroutine<NoResult> {

    public ErrorLoggingCallback(ExecutionContext job, boolean isActive) {
        super(job, true, isActive);
    }

    @Override
    public boolean handleException(Throwable cause) {
        ExceptionHandlers.handle(getContext(), cause);
        return true;
    }

}
