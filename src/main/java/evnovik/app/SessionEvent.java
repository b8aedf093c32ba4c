package evnovik.app;

/**
 * The server's VIP channel message "39.40".
 */
public class SessionEvent {
}
