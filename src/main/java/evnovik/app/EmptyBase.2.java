package evnovik.app;

/**
 * Non-final and memberless, so subclasses inherit only Object's behaviour.
 */
public class EmptyBase {
}
