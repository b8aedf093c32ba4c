/*
 * Holds one static method whose body is empty, so calling noop does nothing.
 */
package evnovik.app;

public final class Stubs {
    public static void noop() {
    }
}
