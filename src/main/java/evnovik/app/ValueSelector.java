/*
 * Declares reading and writing an int value for an int target.
 */
package evnovik.app;

public interface ValueSelector {
    void setValue(int target, int value);
    int getValue(int target);
}
