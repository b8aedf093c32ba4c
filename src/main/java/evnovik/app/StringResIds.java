/*
 * Holds one string resource identifier as a compile-time constant.
 */
package evnovik.app;

public final class StringResIds {

    public static final int resId = 2131099682;
}
