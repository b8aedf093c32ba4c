/*
 * Declares no methods; implementing it only tags a type, which code can then test with instanceof.
 */
package evnovik.app;

public interface ViewMarker {
}
