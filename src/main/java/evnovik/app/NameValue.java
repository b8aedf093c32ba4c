/*
 * Read access to a string name and its string value.
 */
package evnovik.app;

public interface NameValue {
    String getName();
    String getValue();
}
