/*
 * Request contract: newCall yields a ResultFuture<T>; getTag and getType describe it.
 */
package evnovik.app;

import java.lang.reflect.Type;

public interface TypedRequest<T> {

    ResultFuture<T> newCall(RequestContext ctx);

    String getTag();

    Type getType();

}
