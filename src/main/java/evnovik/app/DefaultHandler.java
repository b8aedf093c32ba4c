/*
 * Adds nothing to NullConverterFactory; all behavior is inherited unchanged.
 */
package evnovik.app;

public class DefaultHandler extends NullConverterFactory {
}
