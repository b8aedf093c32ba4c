/*
 * A GameApi subtype that declares no members of its own.
 */
package evnovik.app;

public interface RimApi extends GameApi {
}
