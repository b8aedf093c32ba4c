/*
 * A BaseComponent that reports a Class object through getClassType.
 */
package evnovik.app;

public interface ClassSupplier extends BaseComponent {
    Class<?> getClassType();
}
