/*
 * Mutable box for one int, with a getter and a zero check.
 */
package evnovik.app;

public class IntHolder4 {
    public int getValue() {
        return value;
    }

    public IntHolder4(int i) {
        value = i;
    }

    public int value;

    public boolean isZero() {
        return value == 0;
    }
}
