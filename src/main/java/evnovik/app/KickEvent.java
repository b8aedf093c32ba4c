package evnovik.app;

/**
 * The user was kicked out of the current room.
 */
public class KickEvent {
}
