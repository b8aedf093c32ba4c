package evnovik.app;

/**
 * The base of AppBase; it has no members of its own.
 */
public class BaseComponent {
}
