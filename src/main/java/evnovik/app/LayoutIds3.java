/*
 * Holds four layout resource ids as compile-time int constants.
 */
package evnovik.app;

public final class LayoutIds3 {
    public static final int layoutRoom = 2131558558;
    public static final int layoutFooter = 2131558571;
    public static final int layoutUser = 2131558568;
    public static final int layoutHeader = 2131558570;
}
