/*
 * Replies to a request with a "handshake" ServerMessage whose "message" entry echoes the request
 * content, sends it to the user and then caches that same response on the user.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class HandshakeHandler implements MessageHandler {
    @Override
    public void handle(User user, ClientSocket socket, Request request) {
        Map<String, Object> content = new HashMap<>();
        content.put("message", request.getContent());
        ServerMessage response = new ServerMessage("handshake", content);
        user.send(response);
        user.cache(response);
    }
}
