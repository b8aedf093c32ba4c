/*
 * Builds an ErrorReport from an object's simple class name. A null object throws
 * NullPointerException.
 */
package evnovik.app;

public final class ObjectDescriber {

    public static ErrorReport describe(Object obj) {
        Class<?> cls = obj.getClass();
        return new ErrorReport(cls.getSimpleName(), null);
    }
}
