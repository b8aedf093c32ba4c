/*
 * Gives each subclass a logger named after its runtime class and an error code that starts at -1.
 */
package evnovik.app;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseLoggedComponent implements Component {

  public short errorCode = -1;

  public final Logger logger = LoggerFactory.getLogger(getClass());
}
