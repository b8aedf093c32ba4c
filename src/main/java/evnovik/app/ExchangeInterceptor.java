/*
 * Carries out one HTTP exchange on an open codec. It writes the request headers, sends the body
 * unless an Expect: 100-continue request gets an early final response, then reads the response
 * headers and attaches a body stream. Event listener calls bracket each phase in order. The stream
 * allocation is told to stop new streams when the connection should not be reused.
 */
package evnovik.app;

import java.net.ProtocolException;

public final class ExchangeInterceptor implements HttpInterceptor {
    /**
     * When true, a 101 Switching Protocols response gets an empty body instead of a codec stream.
     */
    public final boolean upgradeAllowed;

    public ExchangeInterceptor(boolean z) {
        this.upgradeAllowed = z;
    }

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) {
        try {
            InterceptorChain realChain = (InterceptorChain) chain;
            HttpCodec codec = realChain.codec();
            StreamAllocation streamAllocation = realChain.streamAllocation();
            HttpConnection connection = (HttpConnection) realChain.connection();
            HttpRequest request = realChain.request();
            // Taken before any write, so sentRequestAtMillis marks when sending began.
            long currentTimeMillis = System.currentTimeMillis();
            realChain.eventListener().requestHeadersStart(realChain.call());
            codec.writeRequestHeaders(request);
            realChain.eventListener().requestHeadersEnd(realChain.call(), request);
            HttpResponse.Builder responseBuilder = null;
            if (HttpMethods.permitsRequestBody(request.method()) && request.body() != null) {
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                    codec.flushRequest();
                    realChain.eventListener().responseHeadersStart(realChain.call());
                    // Flushing first lets the server answer the headers before any body byte is
                    // sent; a non-null builder here is a final response, so the body is skipped.
                    responseBuilder = codec.readResponseHeaders(true);
                }
                if (responseBuilder == null) {
                    realChain.eventListener().requestBodyStart(realChain.call());
                    // The counting wrapper sits under the buffer, so after close its total is the
                    // exact body size reported to requestBodyEnd.
                    ByteCountingSink byteCountingSink = new ByteCountingSink(codec.createRequestBody(request, request.body().contentLength()));
                    ByteSink bufferedSink = SinkUtils.buffer(byteCountingSink);
                    request.body().writeTo(bufferedSink);
                    bufferedSink.close();
                    realChain.eventListener().requestBodyEnd(realChain.call(), byteCountingSink.bytesWritten);
                } else if (!connection.isMultiplexed()) {
                    // The body was left unsent, so a non-multiplexed connection takes no further
                    // streams.
                    streamAllocation.noNewStreams();
                }
            }
            codec.finishRequest();
            if (responseBuilder == null) {
                realChain.eventListener().responseHeadersStart(realChain.call());
                responseBuilder = codec.readResponseHeaders(false);
            }
            HttpResponse response = responseBuilder.request(request).handshake(streamAllocation.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
            int code = response.code();
            // A 100 interim response is dropped and the headers are read once more, so 100
            // followed by 200 yields the 200; only one interim response is skipped.
            if (code == 100) {
                response = codec.readResponseHeaders(false).request(request).handshake(streamAllocation.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                code = response.code();
            }
            realChain.eventListener().responseHeadersEnd(realChain.call(), response);
            HttpResponse result = (this.upgradeAllowed && code == 101) ? response.newBuilder().body(HttpUtils.EMPTY_RESPONSE).build() : response.newBuilder().body(codec.openResponseBody(response)).build();
            // A Connection: close header on either the request or the response stops new streams
            // here.
            if ("close".equalsIgnoreCase(result.request().header("Connection")) || "close".equalsIgnoreCase(result.header("Connection"))) {
                streamAllocation.noNewStreams();
            }
            // A 204 or 205 with Content-Length 10 fails with ProtocolException; a length of 0 or
            // -1 passes.
            if ((code == 204 || code == 205) && result.body().contentLength() > 0) {
                throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + result.body().contentLength());
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unwrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwards each write unchanged and keeps a running byte total in bytesWritten.
     */
    public static final class ByteCountingSink extends ForwardingSink {
        public long bytesWritten;

        public ByteCountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer2 buffer2, long byteCount) {
            super.write(buffer2, byteCount);
            // Added after the delegate write returns, so a write that throws is not counted.
            this.bytesWritten += byteCount;
        }
    }
}
