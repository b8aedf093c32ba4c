/*
 * Request handler that starts the session and then throws instead of writing any response.
 */
package evnovik.app;

import java.util.HashMap;

public class EmptyRequestHandler implements RequestHandler {
  @Override
  public void handle(HandlerSession session, HandlerRequest request, HandlerResponse response) {
    new HashMap<>();
    session.start();
    // Always ends with a NullPointerException.
    throw null;
  }
}
