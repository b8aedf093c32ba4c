/*
 * Turns a task session into a future for one TaskResult: each data callback transfers its content
 * into a single shared result, and the session's end callback completes the future. Closing the
 * session is left to the future's cleanup.
 */
package evnovik.app;

import java.lang.reflect.Type;

public class TaskResultSource implements TaskSource<TaskResult> {
    @Override
    public Type getType(){
        return TaskResult.class;
    }

    @Override
    public ChainableFuture2<TaskResult> parse(final TaskSession session) {
        final TaskResult result = new TaskResult();
        final ChainableFuture<TaskResult> future = new ChainableFuture<TaskResult>(){
            @Override
            public void cleanup() {
                session.close();
            }
        };

        session.setDataHandler(new ActionHandler() {
            @Override
            public void handle(TaskSession session, TaskResult arg) {
                arg.transferTo(result);
            }
        });

        session.setEndListener(new ErrorListener() {
            @Override
            public void onError(Exception e) {
                // A non-null exception at the end fails the future. Null means a normal end, so
                // the accumulated result is delivered, and an exception thrown while setting it
                // fails the future instead.
                if (e != null) {
                    future.setException(e);
                } else {
                    try {
                        future.setResult(result);
                    } catch (Exception ex) {
                        future.setException(ex);
                    }
                }
            }
        });

        return future;
    }

    @Override
    public String getContentType() {
        return null;
    }
}
