/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package evnovik.app;

public interface SupportListener {
}
