package evnovik.app;

/**
 * The base of DefaultHandFragment; it has no members of its own.
 */
public class BaseHandFragment {
}
