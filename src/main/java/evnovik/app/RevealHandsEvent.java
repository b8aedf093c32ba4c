package evnovik.app;

/**
 * Every hand is shown to all (the set is decided).
 */
public class RevealHandsEvent {
}
