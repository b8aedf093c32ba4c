/*
 * Checked exception with no message or extra state of its own.
 */
package evnovik.app;

public class LoadException extends Exception {
}
