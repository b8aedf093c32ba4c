package evnovik.app;

/**
 * The base of DefaultHost; it has no members of its own.
 */
public class HostBase {
}
