package evnovik.app;

/**
 * The base of EmptyConfig; it has no members of its own.
 */
public class BaseConfig {
}
