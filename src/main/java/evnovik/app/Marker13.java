/*
 * An empty interface; implementing it adds no methods or behavior.
 */
package evnovik.app;

public interface Marker13 {
}
