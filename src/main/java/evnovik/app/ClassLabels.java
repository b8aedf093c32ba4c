/*
 * Builds a ToStringHelper labelled with the runtime simple class name of any object.
 */
package evnovik.app;

public final class ClassLabels {

    public static ToStringHelper labelOf(Object object) {
        Class c = object.getClass();

        return new ToStringHelper(c.getSimpleName(), null);
    }
}
