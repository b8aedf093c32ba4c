package evnovik.app;

/**
 * Connection to one endpoint, with keep-alive control and a liveness check.
 */
public interface Connection {

  /** @return the endpoint of this connection */
  String getEndpoint();

  /**
   * Sets whether the connection should be kept alive.
   *
   * @param connectionAlive <code>true</code> to keep the connection alive
   */
  void setKeepAlive(boolean connectionAlive);

  /**
   * @return <code>true</code> if the connection is alive; <code>false</code> otherwise
   */
  boolean isAlive();

  void disconnect();

  /** Sends the user's feedback text to the server. */
  void sendFeedback(String text);
}
