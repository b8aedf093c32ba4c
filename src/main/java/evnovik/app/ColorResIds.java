/*
 * Holds three integer color resource identifiers as compile-time constants for use elsewhere.
 */
package evnovik.app;

public final class ColorResIds {
    public static final int colorRes1 = 0x7F0604F3;
    public static final int colorRes2 = 0x7F0604F6;
    public static final int colorRes3 = 0x7F0604FF;
}
