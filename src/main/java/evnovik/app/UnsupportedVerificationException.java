package evnovik.app;

/**
 * Thrown when a user verification requirement is not supported.
 */
@SuppressWarnings("serial")
public final class UnsupportedVerificationException extends Exception {
  /**
   * The label is inserted with %s; a null label prints as "null".
   */
  public UnsupportedVerificationException(String label) {
    super(String.format("User verification requirement %s not supported", label));
  }
}
