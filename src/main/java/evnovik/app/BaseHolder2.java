/*
 * Abstract base type that declares no members of its own.
 */
package evnovik.app;

public abstract class BaseHolder2 {

}
