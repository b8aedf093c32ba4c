/*
 * For HTTP/1.0, HTTP/1.1 or an unparseable protocol, isAcknowledged picks how the body is framed,
 * writes the header block to the session and returns true. It then reads the response from the
 * same session, line by line, into the request's target. Other versions fall back to the parent.
 * sendFrame ends a chunked body writer on those same versions.
 */
package evnovik.app;

import android.text.TextUtils;

import java.io.IOException;

public class HttpResponseWriter extends NoOpListener3 {
    /**
     * Statuses that carry no body: 100 to 199, 204 and 304. For example, 204 gives true and 200
     * gives false.
     */
    public static boolean isNoBodyStatus(int statusCode) {
        return statusCode >= 100 && statusCode <= 199 || statusCode == 204 || statusCode == 304;
    }

    @Override
    public void sendFrame(final Transport2.Frame frame) {
        final HttpVersion version = HttpVersion.parse(frame.protocol);
        if (version == null || version == HttpVersion.HTTP_1_0 || version == HttpVersion.HTTP_1_1) {
            if (frame.target.getBodyWriter() instanceof ChunkedEncoder)
                frame.target.getBodyWriter().end();
        }
    }

    @Override
    public boolean isAcknowledged(final Transport2.Request request) {
        final HttpVersion version = HttpVersion.parse(request.protocol);
        if (version != null && version != HttpVersion.HTTP_1_0 && version != HttpVersion.HTTP_1_1)
            return super.isAcknowledged(request);

        final HttpMessage message = request.message;
        final MessageBody body = message.getBody();
        if (body != null) {
            // With a known length, such as 512, Content-Length becomes 512 and the body goes
            // straight to the session. With no length, Connection close lets the body run until
            // the connection ends; otherwise chunked encoding marks its end.
            if (body.length() >= 0) {
                message.getHeaders().set("Content-Length", String.valueOf(body.length()));
                request.target.setBodyWriter(request.session);
            } else if ("close".equals(message.getHeaders().getValue("Connection"))) {
                request.target.setBodyWriter(request.session);
            } else {
                message.getHeaders().set("Transfer-Encoding", "Chunked");
                request.target.setBodyWriter(new ChunkedEncoder(request.session));
            }
        }

        final String statusLine = message.getStartLine().toString();
        final String headerString = message.getHeaders().toHeaderString(statusLine);

        final byte[] bytes = headerString.getBytes();
        final ThrottledChannel throttledEmitter;
        OutputChannel writer;
        // Only small messages take this path, e.g. 300 header bytes plus a 200-byte body is 500,
        // under 1024. The body writer is wrapped in a paused ThrottledChannel and the headers go
        // through it; a failed header write unpauses it and sets its limit to 0.
        if (body != null && body.length() >= 0 && body.length() + bytes.length < 1024) {
            throttledEmitter = new ThrottledChannel(request.target.getBodyWriter());
            writer = throttledEmitter;
            throttledEmitter.setPaused(true);
            request.target.setBodyWriter(writer);
        }
        else {
            writer = request.session;
            throttledEmitter = null;
        }

        message.setContent("\n" + headerString);
        Streams.writeAll(writer, bytes, new ErrorListener() {
            @Override
            public void onError(Exception exception) {
                Streams.notifyError(request.sourceKey, exception);
                if (throttledEmitter != null) {
                    throttledEmitter.setPaused(false);
                    throttledEmitter.setLimit(0);
                }
            }
        });

        LineReader.LineListener lineBuilder = new LineReader.LineListener() {
            @Override
            public void onLine(String line) {
                try {
                    line = line.trim();
                    // statusLine here is the listener's own field, not the outer local, and it
                    // starts null, so the first line read becomes the status line.
                    if (statusLine == null) {
                        statusLine = line;
                        return;
                    }
                    // Non-empty lines are headers; the first blank line ends the header block.
                    if (!TextUtils.isEmpty(line)) {
                        headerBuilder.addLine(line);
                        return;
                    }
                    // "HTTP/1.1 200 OK" splits into version, code and reason, and "HTTP/1.1 204"
                    // gives an empty reason. A single word fails as not HTTP. A non-numeric code
                    // makes parseInt throw, and the catch reports it through targetKey.
                    String[] split = statusLine.split(" ", 3);
                    if (split.length < 2)
                        throw new Exception(new IOException("Not HTTP"));
                    request.target.setHeaders(headerBuilder);

                    request.target.setVersion(split[0]);
                    request.target.setStatusCode(Integer.parseInt(split[1]));
                    request.target.setReason(split.length == 3 ? split[2] : "");
                    // A null error tells the target key that the head was parsed.
                    request.targetKey.onError(null);
                    AudioSource source = request.target.getSource();
                    if (source == null)
                        return;

                    RequestContext requestContext;
                    // With no source, no body is read. A message that is not complete, or a
                    // no-body status, gets a plain context over the input; otherwise the context
                    // is built from the version and headers.
                    if (!request.message.isComplete())
                        requestContext = ResponseFactory.DEFAULT.create(source.getInput(), null);
                    else if (isNoBodyStatus(request.target.getStatusCode()))
                            requestContext = ResponseFactory.DEFAULT.create(source.getInput(), null);
                    else
                        requestContext = ResponseFactory.build(source, HttpVersion.parse(split[0]), headerBuilder, false);
                    request.target.setContext(requestContext);
                } catch (Exception e) {
                    request.targetKey.onError(e);
                }
            }

            public String statusLine;
            public HeaderBuilder headerBuilder = new HeaderBuilder();
        };

        LineReader reader = new LineReader();
        request.session.addListener(reader);
        reader.setListener(lineBuilder);

        return true;

    }
}
