package evnovik.app;

/**
 * The base of Extension; it has no members of its own.
 */
public class BaseExtension {
}
