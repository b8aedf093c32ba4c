/*
 * Interface that declares no methods; implementing it only adds the type.
 */
package evnovik.app;

public interface Marker {
}
