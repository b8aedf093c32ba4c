/*
 * Operations on one HTTP exchange: preparing it, writing a request or opening a sized body sink,
 * reading the response builder and body, cancelling, and releasing.
 */
package evnovik.app;

import java.net.ProtocolException;

public interface HttpCall {
    void prepare();

    HttpResponse.Builder execute(boolean hasRequestBody) throws ProtocolException, StreamException;

    DataSink createSink(HttpRequest request, long contentLength);

    void cancel();

    void release();

    void writeRequest(HttpRequest request) throws RequestWriteException;

    ResponseBody proceed(HttpResponse localResponse);
}
