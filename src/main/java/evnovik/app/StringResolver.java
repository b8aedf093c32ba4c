/*
 * A one-method contract that maps an input string to a resolved string.
 */
package evnovik.app;

public interface StringResolver {

    String resolve(String str);

}
