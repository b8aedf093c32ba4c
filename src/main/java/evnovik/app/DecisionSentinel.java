/*
 * Provides one shared constant object, labelled NO_DECISION, created at class load.
 */
package evnovik.app;

public final class DecisionSentinel {
    public static final Object noDecision = new wv2( "NO_DECISION");
}
