package evnovik.app;

/**
 * A pasur round ended.
 */
public class SetEndEvent {
}
