package evnovik.app;

/**
 * Time to ask the user to rate the app.
 */
public class RateAppEvent {
}
