/*
 * Holds one drawable resource identifier as a compile-time constant.
 */
package evnovik.app;

public final class DrawableResIds {
    public static final int defaultCardSheet = 2130903040;
}
