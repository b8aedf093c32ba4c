/*
 * Abstract base whose only member is one public String field.
 */
package evnovik.app;

public abstract class NamedItem {

  public String str;
}
