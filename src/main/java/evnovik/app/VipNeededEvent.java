package evnovik.app;

/**
 * The server refused a game because the user's free games are used up.
 */
public class VipNeededEvent {
}
