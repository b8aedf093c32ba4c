/*
 * An empty interface, usable only as a type marker on classes.
 */
package evnovik.app;

public interface Marker3 {
}
