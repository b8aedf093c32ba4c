/*
 * Shared validator that accepts only type codes 0 through 3; every other int, negatives included,
 * is rejected.
 */
package evnovik.app;

public final class ValueRangeCheck implements TypeValidator {
    public static final TypeValidator INSTANCE;

    static {
        INSTANCE = new ValueRangeCheck();
    }

    @Override
    public final boolean isValidType(int type) {
        boolean valid = type == 0 || type == 1 || type == 2 || type == 3 ? true : false;
        return valid;
    }
}
