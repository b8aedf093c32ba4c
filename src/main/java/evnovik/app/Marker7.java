/*
 * Empty class with no fields or methods.
 */
package evnovik.app;

public class Marker7 {
}
