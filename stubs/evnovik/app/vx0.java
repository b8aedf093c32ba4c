// Stand-in for kotlin.jvm.internal.Intrinsics (shrunk name vx0): the parameter null checks.
package evnovik.app;

public final class vx0 {
    /** checkNotNullParameter */
    public static void f(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
