/*
 * Holds two string resource ids as int constants.
 */
package evnovik.app;

public final class StringIds3 {
    public static final int messageStringRes = 2131951816;
    public static final int titleStringRes = 2131951815;
}
