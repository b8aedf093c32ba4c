/*
 * Holds one NamedSymbol sentinel, created once at class load; the getter returns that same
 * instance every time.
 */
package evnovik.app;

public final class ConditionFalseHolder {
    public static final Object CONDITION_FALSE_VALUE;

    static {
        CONDITION_FALSE_VALUE = new NamedSymbol("CONDITION_FALSE");
    }

    public static final Object getConditionFalse() {
        return ConditionFalseHolder.CONDITION_FALSE_VALUE;
    }
}
