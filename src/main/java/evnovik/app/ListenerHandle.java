/*
 * Declares no members of its own, only a distinct subtype of BaseInterface.
 */
package evnovik.app;

public interface ListenerHandle extends BaseInterface {
}
