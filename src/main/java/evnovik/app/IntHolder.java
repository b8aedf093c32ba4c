/*
 * Mutable int box, readable through the field or the getter.
 */
package evnovik.app;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
