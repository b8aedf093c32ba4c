package evnovik.app;

import java.math.RoundingMode;
import java.util.Objects;

public final class IntMath2 {


    /**
     * Returns {@code p / q}, rounded to an {@code int} value as prescribed
     * by {@code mode}.
     */
    @SuppressWarnings("fallthrough")
    public static int divide(int p, int q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java truncates toward zero, so rem takes the sign of p: -7 / 2 gives div -3 and rem -1.
        // Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE with rem 0 and is returned unchanged.
        int div = p / q;
        int rem = p - q * div;

        if (rem == 0) {
            return div;
        }

    /*
     * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have
     * to deal with the cases where rounding towards 0 is wrong, which typically depends on
     * the sign of p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
     */
        int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                MathChecks.check(rem == 0);
                // fall through
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // For 7 / 2: absRem is 1 and |q| - absRem is 1, so the value is 0 and the result
                // sits exactly on the half mark.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative ints can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    // HALF_EVEN rounds a tie to the even neighbour: 5 / 2 stays 2, while 7 / 2
                    // becomes 4.
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        // signum moves the result away from zero: -7 / 2 with UP gives -4.
        return increment ? div + signum : div;
    }


    /**
     * Returns the base-2 logarithm of {@code x}, rounded according to the specified
     * rounding mode.
     *
     * @throws IllegalArgumentException if {@code x <= 0}
     */
    @SuppressWarnings("fallthrough")
    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                MathChecks.check(((x - 1) & x) == 0);
                // fall through
            case DOWN:
            case FLOOR:
                // For x = 10 there are 28 leading zeros, so the result is 31 - 28 = 3.
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // For x = 9, x - 1 = 8 has 28 leading zeros, giving 4. x = 8 gives 3, and x = 1
                // gives 0.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // For x = 6 there are 29 leading zeros, so cmp is 5 and logFloor is 2. Since 5 < 6
                // the result is 3.
                int cmp = 0xB504F333 >>> leadingZeros; // floor(2^(logFloor + 0.5))
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                // adds 1 when cmp < x
                return logFloor + ((cmp - x) >>> 31);

            default:
                throw new AssertionError();
        }
    }
}
