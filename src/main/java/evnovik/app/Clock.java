/*
 * Supplies the current time as a long through now().
 */
package evnovik.app;

public interface Clock {
	long now();
}
