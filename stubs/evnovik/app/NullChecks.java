// Stand-in for Kotlin's Intrinsics (the null check of a parameter that Kotlin code makes).
package evnovik.app;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
