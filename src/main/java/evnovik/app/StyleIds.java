/*
 * Holds three fixed integer style identifiers as compile-time constants.
 */
package evnovik.app;

public final class StyleIds {

    public static final int primaryStyle = 2131951810;
    public static final int secondaryStyle = 2131951811;
    public static final int tertiaryStyle = 2131951812;
}
