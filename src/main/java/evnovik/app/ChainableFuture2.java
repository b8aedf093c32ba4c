/*
 * A Future and cancellable task that adds listeners, success and error callbacks, and map or
 * flatMap chaining into new futures.
 */
package evnovik.app;

import java.util.concurrent.Future;

public interface ChainableFuture2<T> extends CancellableTask, Future<T> {

    void addListener(FutureCallback<T> listener);

    ChainableFuture2<T> onSuccess(ErrorCallback3Success<T> callback);

    ChainableFuture2<T> onError(ErrorCallback errorCallback);

    <R> ChainableFuture2<R> map(MapFunction<R, T> transformation);

    <R> ChainableFuture2<R> flatMap(FlatMapFunction<R, T> transformation);

}
