/*
 * Exception in the BaseConfigException family whose constructors pass message and cause to the
 * superclass.
 */
package evnovik.app;

public final class ConfigException2 extends BaseConfigException {

  public ConfigException2(String message) {
    super(message);
  }

  public ConfigException2(Throwable cause) {
    super(cause);
  }

  public ConfigException2(String message, Throwable cause) {
    super(message, cause);
  }
}
