/*
 * Holds a single static method that does nothing when called.
 */
package evnovik.app;

public final class EmptyHelper {

    public static void noOp() {
        // Do nothing.
    }
}
