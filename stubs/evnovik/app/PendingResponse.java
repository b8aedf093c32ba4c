// Stand-in for Ion's ResponseFuture<String>: the text of a response, handed to a callback when it comes.
package evnovik.app;

public class PendingResponse {
    final HttpClient.Request request;

    PendingResponse(HttpClient.Request request) {
        this.request = request;
    }

    public void setCallback(FutureCallback<String> callback) {
        request.run(() -> {
            byte[] body = request.execute();
            return new String(body, java.nio.charset.StandardCharsets.UTF_8);
        }, callback);
    }
}
