/*
 * Names three modes, ALWAYS, ADAPTIVE and NEVER, which have no behavior of their own.
 */
package evnovik.app;

public enum ThrottleMode {
    ALWAYS,
    ADAPTIVE,
    NEVER;

    ThrottleMode() {
    }
}
