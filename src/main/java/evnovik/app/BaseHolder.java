/*
 * A concrete subclass of AbstractHolder that adds no fields or methods of its own.
 */
package evnovik.app;

public class BaseHolder extends AbstractHolder {


}
