/*
 * Empty subclass of EmptyConfig that adds no members of its own.
 */
package evnovik.app;

public class DefaultContainer extends EmptyConfig {
}
