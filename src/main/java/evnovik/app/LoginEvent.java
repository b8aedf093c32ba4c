package evnovik.app;

/** Logged in to the game zone. */
public class LoginEvent {
}
